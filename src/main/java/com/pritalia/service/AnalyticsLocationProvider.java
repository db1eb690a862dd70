package com.pritalia.service;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.pritalia.listener.GeolocationListener;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

/**
 * Keeps the customer's last indoor position, once location analytics are started, for the analytics events.
 */
public final class AnalyticsLocationProvider implements GeolocationListener {

    private static final AnalyticsLocationProvider INSTANCE = new AnalyticsLocationProvider();

    private Location lastLocation;

    private AnalyticsLocationProvider() {
    }

    public static AnalyticsLocationProvider getInstance() {
        return INSTANCE;
    }

    /** Keeps the positions of the indoor positioning, which starts with it. */
    public void init(Context context) {
        GeolocationService.getInstance().registerListener(this);
        GeolocationService.getInstance().start(context);
    }

    /** The last position (latitude, longitude, altitude as floor), empty when there is none. */
    public Bundle getGeolocBundle() {
        Bundle bundle = new Bundle();
        Location location = lastLocation;
        if (location != null) {
            bundle.putDouble("latitude", location.getLatitude());
            bundle.putDouble("longitude", location.getLongitude());
            bundle.putDouble("altitude", location.getAltitude());
        }
        return bundle;
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public void onStatusChanged(TNAOFIXSTATUS status) {
    }

    @Override
    public void onAlertChanged(String alert) {
    }
}
