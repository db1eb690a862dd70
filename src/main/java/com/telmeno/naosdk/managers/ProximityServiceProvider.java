/*
 * Supplies the beacon proximity service through the generic provider base. The inner client relays
 * errors, proximity state changes and beacon range updates to the app's listener, each through
 * runOnMainThread with its arguments unchanged. Only errors are also written to the log.
 * createClient supplies that client. Registration, unregistration and power mode changes pass
 * myClient to the service manager, registration also passing the API key and sensor request
 * listener.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOProximityClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.NAOBeaconProximityListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.TBEACONSTATE;
import com.telmeno.naosdk.api.external.TPOWERMODE;

/**
 * < :NAO SDK Implementers: > -- this class should be used to provide Beacon Service
 */
public class ProximityServiceProvider extends INAOServiceProvider<NAOBeaconProximityListener, INAOProximityClient>
{

    /**
     * Non-static inner class, so its callbacks can use the enclosing provider's myExternalListener
     * and runOnMainThread.
     */
    private class ProximityClient extends INAOProximityClient
    {

        public ProximityClient()
        {
            super();
        }

        @Override
        public void onError(final NAOERRORCODE in_error_code, final String in_json)
        {
            // Errors are logged before being posted. The proximity and range callbacks below are
            // forwarded without logging.
            Log.writeToLog(ProximityClient.class.getName(), "onError code=" + in_error_code + " msg=" + in_json);
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    myExternalListener.onError(in_error_code, in_json);
                }
            });

        }

        @Override
        public void onProximityChange(final TBEACONSTATE in_beacon_state, final String in_json)
        {
            // The state and JSON are captured as final parameters and delivered unchanged on the
            // main thread.
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    myExternalListener.onProximityChange(in_beacon_state, in_json);
                }
            });

        }

        @Override
        public void onBeaconRange(final int in_beacon_range, final String in_json)
        {
            // The integer range is passed through as received, with no conversion or filtering.
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    myExternalListener.onBeaconRange(in_beacon_range, in_json);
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
     * @param in_listener           -- the Beacon listener
     * @param in_sensors_listener  -- the sensors listener
     */
    public ProximityServiceProvider(Context in_context,
                                    Class<?> in_service_class,
                                    String in_api_key,
                                    NAOBeaconProximityListener in_listener,
                                    NAOSensorsListener in_sensors_listener)
    {
        super(in_context, in_service_class, in_api_key, in_listener, in_sensors_listener);
    }

    @Override
    protected INAOProximityClient createClient()
    {
        // Returns this provider's own client class. registerClient and unregisterClient then act
        // on myClient.
        return new ProximityClient();
    }

    @Override
    protected void onLocationUpdate(final Location in_location)
    {
    }

    @Override
    protected void applyPowerMode(TPOWERMODE in_new_power_mode)
    {
        // Sends the provider's stored myPowerMode with the client, using the beacon-proximity
        // specific setter.
        getServiceManager().setBeaconProximityClientPowerMode(myPowerMode, myClient);
    }

    @Override
    protected boolean registerClient()
    {
        // Returns the service manager's registration result unchanged.
        return getServiceManager().registerProximityClient(myClient, myApiKey, myISensorRequestListener);
    }

    @Override
    public void unregisterClient()
    {
        // Removes myClient from the service manager's proximity clients.
        getServiceManager().unregisterProximityClient(myClient);
    }
}
