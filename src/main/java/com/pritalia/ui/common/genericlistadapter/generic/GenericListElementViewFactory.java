package com.pritalia.ui.common.genericlistadapter.generic;

import android.content.Context;
import android.view.View;

/**
 * Adapters build views only when no recycled view is available and then call bind at once, so
 * building does not need to fill in element data.
 */
public interface GenericListElementViewFactory<T extends View & GenericListElementView> {
	/**
	 * Return the view for the worth element
	 *
	 * @param parent is the context used to build the view
	 * @param element is the worth element
	 * @return return the associated view
	 */
	T buildElementView(Context parent, Object element);

	/**
	 * Return the view for the worth element, used for secondary / optionnal element, like ads in a listview
	 *
	 * @param parent is the context used to build the view
	 * @param element is the worth element
	 * @return return the associated view
	 */
	T buildSecondaryElementView(Context parent, Object element);

	/**
	 * Return the view for the signIn block
	 *
	 * @param parent is the context used to build the view
	 * @return return associated view for the signIn block
	 */
	T signInBlockView(Context parent);
}
