/*
 * Maps each retailer type label to its target name.
 */
package com.pritalia.ui.fragment.stores;

public enum RetailerTypeEnum {
    STORE ("store", "stores"),
    RESTAURANT ("restaurant", "restaurants"),
    ESTABLISHMENT ("establishment", "establishment");

    private String label;
    private String target;

    RetailerTypeEnum(String label, String target) {
        this.label = label;
        this.target = target;
    }

    public String getLabel() {
        return label;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Scans the values in order with a case-sensitive match, so "restaurant" gives "restaurants",
     * while an unknown or null type gives null.
     */
    public static String getTargetByType(String type) {
        for (RetailerTypeEnum rte : RetailerTypeEnum.values()) {
            if (rte.getLabel().equals(type)) {
                return rte.getTarget();
            }
        }
        return null;
    }
}
