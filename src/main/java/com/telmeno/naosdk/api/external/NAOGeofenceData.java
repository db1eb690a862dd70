package com.telmeno.naosdk.api.external;

/**
 * A geofence (region) of a site.
 */
public final class NAOGeofenceData {
    final int id;
    final String name;

    public NAOGeofenceData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
