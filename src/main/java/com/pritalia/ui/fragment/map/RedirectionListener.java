/*
 * Callbacks the search view uses to drive the map. The container's implementation forwards place
 * and filter calls to the plan fragment, keeps copies of filter sub-items, and enables, hides or
 * shows the search fragment's filter button.
 */
package com.pritalia.ui.fragment.map;

import com.pritalia.datas.bean.MapLandingSubItem;

import java.util.List;

public interface RedirectionListener {
    void redirectToPlace(String placeId);
    void redirectToPlaces(List<String> placesId);
    void addPlacesToFilter(List<String> placesId);
    void applyFilter();
    void saveFilterSubItems(MapLandingSubItem subItem);
    List<MapLandingSubItem> getFilterSubItems();
    void resetFilterSubItems();
    void initFilterButton();
    void hideFilterButton();
    void displayFilterButton();
    void removePlacesToFilter(List<String> placesIds);
    void removeAndResetPlacesToFilter(List<String> placesIds);
}
