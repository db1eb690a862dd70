package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOGeofenceData;

import java.util.ArrayList;

/**
 * Combines a geofence with its list of polygon vertices
 */

public final class CGeofencePolygon {

    /**
     * Neither argument is checked for null. The list is stored as given and getVertices returns
     * that same list, so later changes by either side are shared.
     */
    public CGeofencePolygon(NAOGeofenceData geofenceData,
                     ArrayList<CPolygonVertex> vertices) {
        this.geofenceData = geofenceData;
        this.vertices = vertices;
    }

    /**
     * The geofence object
     */
    final NAOGeofenceData geofenceData;

    public NAOGeofenceData getGeofenceData() {
        return geofenceData;
    }

    /**
     * The polygon vertices of this geofence
     */
    final ArrayList<CPolygonVertex> vertices;

    public ArrayList<CPolygonVertex> getVertices() {
        return vertices;
    }

    @Override
    public String toString() {
        return "CGeofencePolygon{" +
                "geofenceData=" + geofenceData +
                "," + "vertices=" + vertices +
                "}";
    }

}
