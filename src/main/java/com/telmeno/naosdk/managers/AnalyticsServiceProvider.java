package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOAnalyticsClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.NAOAnalyticsListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;

/**
 * < :NAO SDK Implementers: > -- this class should be used to provide NAO Analytics Service
 */
public class AnalyticsServiceProvider extends INAOServiceProvider<NAOAnalyticsListener, INAOAnalyticsClient>
{

    /**
     * Relays service-side errors to the application's analytics listener on the main thread.
     */
    private class AnalyticsClient extends INAOAnalyticsClient
    {

        public AnalyticsClient()
        {
            super();
        }

        @Override
        public void onError(final NAOERRORCODE in_error_code, final String in_json)
        {
            // Logged on the calling thread. The parameters are final so the Runnable can capture
            // them for the main-thread call.
            Log.writeToLog(AnalyticsClient.class.getName(), "onError code=" + in_error_code + " msg=" + in_json);
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    myExternalListener.onError(in_error_code, in_json);
                }
            });

        }
    }

    /**
     * Base constructor
     *
     * @param in_context           -- the service context
     * @param in_service_class     -- the service class on which the provided listener will be called back
     * @param in_api_key           -- the application API key
     * @param in_listener           -- the Analytics Service listener
     * @param in_sensors_listener  -- the sensors listener
     */
    public AnalyticsServiceProvider(Context in_context,
                                    Class<?> in_service_class,
                                    String in_api_key,
                                    NAOAnalyticsListener in_listener,
                                    NAOSensorsListener in_sensors_listener)
    {
        super(in_context, in_service_class, in_api_key, in_listener, in_sensors_listener);
    }

    @Override
    protected INAOAnalyticsClient createClient()
    {
        return new AnalyticsClient();
    }

    /**
     * Analytics does not react to location updates.
     */
    @Override
    protected void onLocationUpdate(final Location in_location)
    {

    }

    @Override
    public void applyPowerMode(TPOWERMODE in_new_power_mode)
    {
        // Sends the stored myPowerMode for this client; in_new_power_mode itself is not read here.
        getServiceManager().setAnalyticsClientPowerMode(myPowerMode, myClient);
    }

    @Override
    protected boolean registerClient()
    {
        // Ties this client, the API key and the sensor request listener together in the service
        // manager. The result is returned to the base class.
        return getServiceManager().registerAnalyticsClient(myClient, myApiKey, myISensorRequestListener);
    }

    @Override
    public void unregisterClient()
    {
        getServiceManager().unregisterAnalyticsClient(myClient);
    }

}
