package com.renlevex.visiomoveessential.interfaces;

import android.widget.ImageView;

/**
 * The state is a plain int code, and this interface sets no range for it.
 */
public interface VMEStateLocationListener {
	/* Clicked the locate button */
	void clickMethod();
	/* Gets the state of the location manager */
	int getState();
	/* Sets the state for the location manager */
	void setState(int mLocationStateArg);
	/* Gives reference of the locate button view to the view handler */
	void retrieveViews(ImageView mButtonLocate,ImageView mButtonLocateDirection);
}
