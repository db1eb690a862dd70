package com.telmeno.naosdk.api.external;

/**
 * A named group of regions of a site.
 */
public final class NAORegionGroup {
    final String name;
    final java.util.ArrayList<Integer> regionIds;

    public NAORegionGroup(String name, java.util.ArrayList<Integer> regionIds) {
        this.name = name;
        this.regionIds = regionIds;
    }

    public String getName() {
        return name;
    }

    public java.util.ArrayList<Integer> getRegionIds() {
        return regionIds;
    }
}
