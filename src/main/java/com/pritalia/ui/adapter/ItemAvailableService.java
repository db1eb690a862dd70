package com.pritalia.ui.adapter;

/**
 * One service a restaurant offers (a menu, online ordering, table booking...): its label, icon and link.
 */
public class ItemAvailableService {

    private final String label;
    private final String icon;
    private final String url;

    public ItemAvailableService(String label, String icon, String url) {
        this.label = label;
        this.icon = icon;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
