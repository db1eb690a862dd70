package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.naosdk.managers.NaoLocationProvider;

/**
 * Entry point for the location service.
 */
public final class NAOLocationHandle extends NAOServiceHandle<NaoLocationProvider> {

    public NAOLocationHandle(Context context, Class<?> service_class, String apiKey, NAOLocationListener listener, NAOSensorsListener naoSensorsListener) {
        super.serviceProvider = new NaoLocationProvider(context, service_class, apiKey, listener, naoSensorsListener);
    }
}
