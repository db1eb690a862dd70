/*
 * Named group of map landing sub-items with its own expanded flag, which always starts false. The
 * sub-item list is kept by reference, and membership is checked against it.
 */
package com.pritalia.datas.bean;

import java.util.List;

public class MapLandingItem {

    private String name;
    private List<MapLandingSubItem> subItems;
    private boolean isDefaultExpanded;

    public MapLandingItem(List<MapLandingSubItem> subItems, String name) {

        this.isDefaultExpanded = false;

        this.subItems = subItems;
        this.name = name;

    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isInitiallyExpanded() {
        return isDefaultExpanded;
    }

    public void setDefaultExpanded(boolean defaultExpanded) {
        this.isDefaultExpanded = defaultExpanded;
    }

    public List<MapLandingSubItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<MapLandingSubItem> subItems) {
        this.subItems = subItems;
    }

    /**
     * Relies on the sub-items' equals for the match; subItems must be non-null here.
     */
    public boolean containsSubItem(MapLandingSubItem subItem) {
        return this.subItems.contains(subItem);

    }

}
