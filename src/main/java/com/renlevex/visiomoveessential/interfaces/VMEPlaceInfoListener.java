/*
 * Hands an implementer the LinearLayout to use as its right container.
 */
package com.renlevex.visiomoveessential.interfaces;

import android.widget.LinearLayout;

public interface VMEPlaceInfoListener {

    void setRightContainer(LinearLayout layout);

}
