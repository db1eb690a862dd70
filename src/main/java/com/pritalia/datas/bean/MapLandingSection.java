/*
 * Top level of an expandable map landing list: a named section that holds MapLandingItem children
 * and serves them through the ParentListItem contract. It also keeps a generic name next to the
 * display name, and it starts collapsed unless setDefaultExpanded is called.
 */
package com.pritalia.datas.bean;

import com.pritalia.ui.widget.expandablerecyclerview.ParentListItem;

import java.util.List;

public class MapLandingSection implements ParentListItem {


    private String name;
    private String genericName;
    private List<MapLandingItem> itemContainer;
    private boolean isDefaultExpanded;


    public MapLandingSection(String name, List<MapLandingItem> itemContainer, String genericName) {

        this.isDefaultExpanded = false;

        this.name = name;
        this.genericName = genericName;
        this.itemContainer = itemContainer;

    }

    public String getGenericName() {
        return genericName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made by the caller or by the list widget act on
     * this section's data.
     */
    @Override
    public List<MapLandingItem> getChildItemList() {
        return itemContainer;
    }

    /**
     * False from construction until setDefaultExpanded changes it.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return isDefaultExpanded;
    }

    public void setDefaultExpanded(boolean defaultExpanded) {
        this.isDefaultExpanded = defaultExpanded;
    }

}
