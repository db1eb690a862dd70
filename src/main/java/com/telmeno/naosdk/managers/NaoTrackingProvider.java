/*
 * Tracking counterpart of the location provider. It registers, unregisters and sets power mode on
 * the service under clientKey, and its inner TrackingClient posts error and delivery-completed
 * callbacks to the tracking listener. deliverLocation has an empty body here, so injected
 * locations are discarded.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.INAOTrackingClient;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOTrackingListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;

public class NaoTrackingProvider extends INAOServiceProvider<NAOTrackingListener, INAOTrackingClient> {

    public NaoTrackingProvider(Context context, Class<?> serviceClass, String clientKey, NAOTrackingListener listener, NAOSensorsListener sensorListener) {
        super(context, serviceClass, clientKey, listener, sensorListener);
    }

    @Override
    protected void deliverLocation(Location location) {
    }

    @Override
    protected void setPowerMode(TPOWERMODE pmode) {
        getNaoService().setTrackingClientPowerMode(pmode, clientKey);
    }

    @Override
    protected boolean registerClient() {
        return getNaoService().registerTrackingClient(clientKey, myApiKey, myISensorRequestListener);
    }

    @Override
    protected void unregisterClient() {
        getNaoService().unregisterTrackingClient(clientKey);
    }

    @Override
    protected INAOTrackingClient createClient() {
        return new TrackingClient();
    }

    /**
     * Both callbacks run the listener inside tasks posted through postToListener, not on the
     * calling thread.
     */
    private class TrackingClient extends INAOTrackingClient {

        @Override
        public void onError(final NAOERRORCODE code, final String message) {
            // The error is logged on the calling thread before the listener task is posted.
            Log.writeToLog(TrackingClient.class.getName(), "onError code=" + code + " msg=" + message);
            postToListener(new Runnable() {
                @Override
                public void run() {
                    myExternalListener.onError(code, message);
                }
            });
        }

        @Override
        public void onDeliveryCompleted() {
            postToListener(new Runnable() {
                @Override
                public void run() {
                    myExternalListener.onDeliveryCompleted();
                }
            });
        }
    }
}
