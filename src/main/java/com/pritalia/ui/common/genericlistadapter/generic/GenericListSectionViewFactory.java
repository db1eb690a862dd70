package com.pritalia.ui.common.genericlistadapter.generic;

import android.content.Context;
import android.view.View;

/**
 * Called only when no recycled view is available for a header position.
 */
public interface GenericListSectionViewFactory<T extends View & GenericListElementView> {

	/**
	 * Return the section view
	 *
	 * @param parent is the context used to build the view
	 * @return return the associated view for the section
	 */
	T buildSectionView(Context parent);
}
