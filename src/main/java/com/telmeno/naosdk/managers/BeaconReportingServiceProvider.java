/*
 * Supplies the beacon reporting service by plugging a client into the generic provider base.
 * createClient builds the inner client, and registerClient and unregisterClient hand myClient to
 * the service manager together with the API key and sensor request listener. Errors raised on the
 * client are logged and then relayed to the app's listener through runOnMainThread. Power mode
 * changes are only logged, and location updates are ignored.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOBeaconReportingClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.NAOBeaconReportingListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;

/**
 * < :NAO SDK Implementers: > -- this class should be used to provide Beacon Reporting Service
 */
public class BeaconReportingServiceProvider extends INAOServiceProvider<NAOBeaconReportingListener, INAOBeaconReportingClient>
{

    /**
     * Non-static inner class, so it can reach the enclosing provider's myExternalListener and
     * runOnMainThread.
     */
    private class BeaconReportingClient extends INAOBeaconReportingClient
    {

        public BeaconReportingClient()
        {
            super();
        }

        @Override
        public void onError(final NAOERRORCODE in_error_code, final String in_json)
        {
            Log.writeToLog(BeaconReportingClient.class.getName(), "onError code=" + in_error_code + " msg=" + in_json);
            // The listener is invoked from the posted Runnable rather than on the thread that
            // reported the error. The parameters are final so the Runnable can capture them.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    myExternalListener.onError(in_error_code, in_json);
                }
            });

        }
    }

    /**
     * Base constructor
     * @param in_context -- the service context
     * @param in_service_class -- the service class on which the provided listener will be called back
     * @param in_api_key -- the application API key
     * @param in_listener -- the Beacon Reporting listener
     * @param in_sensors_listener -- the sensors listener
     */
    public BeaconReportingServiceProvider(Context in_context,
                                          Class<?> in_service_class,
                                          String in_api_key,
                                          NAOBeaconReportingListener in_listener,
                                          NAOSensorsListener in_sensors_listener)
    {
        super(in_context, in_service_class, in_api_key, in_listener, in_sensors_listener);
    }

    @Override
    protected INAOBeaconReportingClient createClient()
    {
        // The register and unregister calls below pass myClient rather than creating a client
        // themselves.
        return new BeaconReportingClient();
    }

    @Override
    protected void onLocationUpdate(final Location in_location)
    {
    }

    @Override
    public void applyPowerMode(TPOWERMODE in_new_power_mode)
    {
        // Unlike the other providers, this does not call the service manager at all. The requested
        // mode is dropped.
        Log.restricted(BeaconReportingServiceProvider.class.getName(),"set Power Mode has no effect for Beacon Reporting client");
    }

    @Override
    protected boolean registerClient()
    {
        // Returns the service manager's registration result unchanged.
        return getServiceManager().registerBeaconReportingClient(myClient, myApiKey, myISensorRequestListener);
    }

    @Override
    public void unregisterClient()
    {
        getServiceManager().unregisterBeaconReportingClient(myClient);
    }

}
