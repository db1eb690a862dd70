package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.naosdk.managers.NaoTrackingProvider;

/**
 * Entry point for the tracking service.
 */

public final class NAOTrackingHandle extends  NAOServiceHandle<NaoTrackingProvider>{

    /**
     * Entry point for the tracking service.
     * @param context context of the app
     * @param service_class service class to be used
     * @param apiKey API key
     * @param listener NAO tracking listener
     * @param naoSensorsListener NAO sensors listener
     */

    public NAOTrackingHandle(Context context, Class<?> service_class, String apiKey, NAOTrackingListener listener, NAOSensorsListener naoSensorsListener) {
      // Every argument is passed straight to NaoTrackingProvider, which becomes the base class's
      // service provider.
      super.serviceProvider = new NaoTrackingProvider(context,service_class,apiKey,listener, naoSensorsListener);
    }
}
