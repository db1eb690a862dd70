package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.naosdk.managers.GeofencingServiceProvider;

/**
 * Entry point for the geofencing service.
 */
public final class NAOGeofencingHandle extends NAOServiceHandle<GeofencingServiceProvider> {

    public NAOGeofencingHandle(Context context, Class<?> service_class, String apiKey, NAOGeofencingListener listener, NAOSensorsListener naoSensorsListener) {
        super.serviceProvider = new GeofencingServiceProvider(context, service_class, apiKey, listener, naoSensorsListener);
    }
}
