/*
 * Groups offers under one commercial operation. Its id, names and icon come from the first offer's
 * operation, or are copied from another Operation.
 */
package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Operation extends WSBean {

    @SerializedName("urlIcon")
    private String mUrlIcon;
    @SerializedName("items")
    private List<Offer> mItems;

    /**
     * Takes the identity from the first offer's commercial operation. If the list is empty or that
     * offer has none, the inherited fields and the icon keep their defaults, although the items
     * are still stored.
     */
    public Operation(List<Offer> items) {
        this.mItems = items;
        if(items.size() > 0 && items.get(0).getCommercialOperation() != null) {
            this.id = items.get(0).getCommercialOperation().getId();
            this.name = items.get(0).getCommercialOperation().getName();
            this.nameMatch = items.get(0).getCommercialOperation().isNameMatch();
            this.genericName = items.get(0).getCommercialOperation().getGenericName();
            this.mUrlIcon = items.get(0).getCommercialOperation().getUrlIcon();
        }
    }

    /**
     * Copies the identity and the icon but not the items, so getItems returns null until setItems
     * is called.
     */
    public Operation(Operation operation) {
        this.id = operation.id;
        this.name = operation.name;
        this.nameMatch = operation.nameMatch;
        this.genericName = operation.genericName;
        this.mUrlIcon = operation.getUrlIcon();
    }

    public void setItems(List<Offer> items) {
        this.mItems = items;
    }

    public List<Offer> getItems() {
        return mItems;
    }

    public String getUrlIcon() {
        return mUrlIcon;
    }
}
