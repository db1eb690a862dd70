package com.pritalia.ui.common.genericlistadapter.generic;

/**
 * Implemented by both row and header views; bind runs on every getView call, including for
 * recycled views.
 */
public interface GenericListElementView<M> {
	/**
	 * Bind this view to the corresponding element, position, and selectedPosition
	 * @param element the element to bind to
	 * @param position its position (index) on the list
	 * @param selectedPosition the selected position of the list
	 */
	void bind(M element, int position, int selectedPosition);
}
