/*
 * Shows a titled search view and reports the searched string, or a cancel, through
 * SearchViewCallback, each along with the map view.
 */
package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.visiomoveessential.VMEMapView;

public interface VMESearchViewInterface {
	public interface SearchViewCallback {
		public void searchViewDidCancel(VMEMapView mapView);
		public void searchView(VMEMapView mapView, final String strSearchedString);
	}

	public void showSearchViewWithTitle(String title, SearchViewCallback callback);
}
