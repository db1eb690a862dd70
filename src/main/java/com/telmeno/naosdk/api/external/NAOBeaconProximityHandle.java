package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.naosdk.managers.ProximityServiceProvider;

/**
 * Entry point for the beacon proximity service.
 */
public final class NAOBeaconProximityHandle extends NAOServiceHandle<ProximityServiceProvider> {

    public NAOBeaconProximityHandle(Context context, Class<?> service_class, String apiKey, NAOBeaconProximityListener listener, NAOSensorsListener naoSensorsListener) {
        super.serviceProvider = new ProximityServiceProvider(context, service_class, apiKey, listener, naoSensorsListener);
    }
}
