package com.telmeno.naosdk.api;

/**
 * @Brief This structure will model the contents of a geofence with an OS entry point
 */

public final class GeofenceOS {

    /**
     * Values are stored as given, with no range or null checks on any of them.
     */
    public GeofenceOS(int siteId,
                      String name,
                      String code,
                      float lat,
                      float lon,
                      int radius,
                      int locationTimeout) {
        this.siteId = siteId;
        this.name = name;
        this.code = code;
        this.lat = lat;
        this.lon = lon;
        this.radius = radius;
        this.locationTimeout = locationTimeout;
    }

    /**
     * @Brief This represents the Geofence SiteId
     */
    final int siteId;

    public int getSiteId() {
        return siteId;
    }

    /**
     * @Brief This represents the Geofence Name
     */
    final String name;

    public String getName() {
        return name;
    }

    /**
     * @Brief This represents the Geofence Code
     */
    final String code;

    public String getCode() {
        return code;
    }

    /**
     * @Brief This represents the Geofence Lat
     */
    final float lat;

    /**
     * A float keeps about 7 significant digits. Near 100 degrees, the step between neighbouring
     * values is about 0.0000076 degrees.
     */
    public float getLat() {
        return lat;
    }

    /**
     * @Brief This represents the Geofence Lon
     */
    final float lon;

    public float getLon() {
        return lon;
    }

    /**
     * @Brief This represents the Geofence Radius
     */
    final int radius;

    public int getRadius() {
        return radius;
    }

    /**
     * @Brief This represents the Geofence location timeout
     */
    final int locationTimeout;

    public int getLocationTimeout() {
        return locationTimeout;
    }

    @Override
    public String toString() {
        return "GeofenceOS{" +
                "siteId=" + siteId +
                "," + "name=" + name +
                "," + "code=" + code +
                "," + "lat=" + lat +
                "," + "lon=" + lon +
                "," + "radius=" + radius +
                "," + "locationTimeout=" + locationTimeout +
                "}";
    }

}
