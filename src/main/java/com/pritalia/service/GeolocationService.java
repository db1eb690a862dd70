package com.pritalia.service;

import android.location.Location;

import com.pritalia.listener.GeolocationListener;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the indoor positioning's locations, states and alerts on to the parts of the app that registered for them.
 */
public final class GeolocationService {

    private static final GeolocationService INSTANCE = new GeolocationService();

    private final List<GeolocationListener> listeners = new ArrayList<>();

    private GeolocationService() {
    }

    public static GeolocationService getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(GeolocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void onLocationChanged(Location location) {
        for (GeolocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    public synchronized void onStatusChanged(TNAOFIXSTATUS status) {
        for (GeolocationListener listener : new ArrayList<>(listeners)) {
            listener.onStatusChanged(status);
        }
    }

    public synchronized void onAlertChanged(String alert) {
        for (GeolocationListener listener : new ArrayList<>(listeners)) {
            listener.onAlertChanged(alert);
        }
    }
}
