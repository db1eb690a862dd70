package com.pritalia.service;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.pritalia.R;
import com.pritalia.listener.GeolocationListener;
import com.pritalia.service.telmeno.INaoServiceProvider;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.ui.activity.ContainerActivity;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the indoor positioning's locations, states and alerts on to the parts of the app that registered for them,
 * and as the broadcast com.pritalia.service.GEOLOCATION_SERVICE_DATA.&lt;app_scheme&gt; (extras location / alert).
 */
public final class GeolocationService implements INaoServiceProvider {

    private static final GeolocationService INSTANCE = new GeolocationService();

    private final List<GeolocationListener> listeners = new ArrayList<>();
    /** The application whose indoor positioning is started. */
    private Context context;

    private GeolocationService() {
        NaoServiceProvider.getInstance().registerServiceListener(this);
    }

    public static GeolocationService getInstance() {
        return INSTANCE;
    }

    /** Starts the indoor positioning with the configuration's Telmeno key, once per application; none without a key. */
    public synchronized void start(Context context) {
        Context application = context.getApplicationContext();
        if (application == this.context || !ContainerActivity.hasTelmeno()) {
            return;
        }
        this.context = application;
        String apiKey = ContainerActivity.getTelmenoApiKey();
        NaoServiceProvider.getInstance().init(application, apiKey, apiKey);
        NaoServiceProvider.getInstance().connect(application, apiKey, apiKey);
    }

    public synchronized void registerListener(GeolocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterListener(GeolocationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        for (GeolocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
        broadcast(new Intent().putExtra("location", location));
    }

    @Override
    public synchronized void onStatusChanged(TNAOFIXSTATUS status) {
        for (GeolocationListener listener : new ArrayList<>(listeners)) {
            listener.onStatusChanged(status);
        }
    }

    @Override
    public synchronized void onAlertChanged(String alert) {
        for (GeolocationListener listener : new ArrayList<>(listeners)) {
            listener.onAlertChanged(alert);
        }
        broadcast(new Intent().putExtra("alert", alert));
    }

    /** The alerts' names come with onAlertChanged. */
    @Override
    public void onFireNaoAlert(NaoAlert alert) {
    }

    @Override
    public void onDisplayHeadingCalibration() {
    }

    private void broadcast(Intent data) {
        if (context != null) {
            data.setAction("com.pritalia.service.GEOLOCATION_SERVICE_DATA." + context.getString(R.string.app_scheme));
            context.sendBroadcast(data.setPackage(context.getPackageName()));
        }
    }
}
