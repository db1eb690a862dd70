/*
 * Relays geofencing events from the service to the app's listener on the main thread: errors,
 * fired alerts and, for listeners implementing NAOGeofenceListener, geofence entry and exit. It
 * replaces the default event handler with a ListenerEventHandler built from the listener and
 * context. getGeofenceData bypasses getServiceManager and reads through the running service's
 * NaoContext, giving null whenever that chain is unavailable or the lookup throws. Power mode,
 * registration and unregistration go to the service manager with myClient.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import com.telmeno.events.handlers.EventHandler;
import com.telmeno.events.handlers.ListenerEventHandler;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOGeofencingClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofenceData;
import com.telmeno.naosdk.api.external.NAOGeofenceListener;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TALERTRULE;
import com.telmeno.naosdk.api.external.TPOWERMODE;

/**
 * < :NAO SDK Implementers: > -- this class should be used to provide Geofencing Service
 */
public class GeofencingServiceProvider extends INAOServiceProvider<NAOGeofencingListener, INAOGeofencingClient>
{

    private class GeofencingClient2 extends INAOGeofencingClient
    {

        public GeofencingClient2()
        {
            super();
        }

        @Override
        public void onError(final NAOERRORCODE in_error_code, final String in_json)
        {
            Log.writeToLog(GeofencingClient2.class.getName(), "onError code=" + in_error_code + " msg=" + in_json);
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
        public void onFireNaoAlert(final NaoAlert in_alert, final TALERTRULE in_alert_rule)
        {
            // getName() is called before dispatch, so a null alert throws here on the reporting
            // thread.
            Log.writeToLog(GeofencingClient2.class.getName(), "fireAlert : " + in_alert.getName());
            runOnMainThread(new Runnable() {
                @Override
                public void run()
                {
                    // Only the alert reaches the listener. The rule argument is used only by this
                    // method's signature.
                    myExternalListener.onFireNaoAlert(in_alert);
                }
            });

        }

        @Override
        public void onGeofenceStatusChange(final TALERTRULE in_trigger_rule, final int in_fcu_id, final String in_json)
        {
            // Listeners that implement only NAOGeofencingListener receive no entry or exit
            // callbacks. The event is silently dropped for them.
            if(myExternalListener instanceof NAOGeofenceListener)
            {
                // Rules other than enter and exit fall out of the switch with no action. A null
                // rule makes the enum switch throw a NullPointerException.
                switch(in_trigger_rule)
                {

                    case ENTERGEOFENCERULE:
                        // For example, ENTERGEOFENCERULE with fcu id 12 results in
                        // onEnterGeofence(12, json) being run on the main thread.
                        runOnMainThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ((NAOGeofenceListener) myExternalListener).onEnterGeofence(in_fcu_id, in_json);
                            }
                        });

                        break;

                    // EXITGEOFENCERULE follows the same path but calls onExitGeofence with the
                    // same id and JSON.
                    case EXITGEOFENCERULE:

                        runOnMainThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ((NAOGeofenceListener) myExternalListener).onExitGeofence(in_fcu_id, in_json);
                            }
                        });

                        break;
                }
            }
        }
    }

    /**
     * Base constructor
     *
     * @param in_context           -- the service context
     * @param in_service_class     -- the service class on which the provided listener will be called back
     * @param in_api_key           -- the application API key
     * @param in_listener           -- the Geofencing listener
     * @param in_sensors_listener  -- the sensors listener
     */
    public GeofencingServiceProvider(Context in_context,
                                     Class<?> in_service_class,
                                     String in_api_key,
                                     NAOGeofencingListener in_listener,
                                     NAOSensorsListener in_sensors_listener)
    {
        super(in_context, in_service_class, in_api_key, in_listener, in_sensors_listener);
    }

    @Override
    protected EventHandler createEventHandler()
    {
        // Passes the external listener and context to the handler, instead of whatever the base
        // class would create.
        return new ListenerEventHandler(myExternalListener, myContext);
    }

    @Override
    protected INAOGeofencingClient createClient()
    {
        return new GeofencingClient2();
    }

    public NAOGeofenceData getGeofenceData(int idFCU)
    {
        // Both the running service and its NaoContext must exist. getService() is null until the
        // bind completes and after stopService.
        if(NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null)
        {
            try
            {
                // Any RuntimeException from the lookup is logged and mapped to null. Callers
                // therefore get null both when no service is running and when the lookup fails.
                return NaoServiceManager.getService().getNaoContext().serviceManager.getGeofenceData(idFCU);
            }
            catch(RuntimeException ex)
            {
                Log.alwaysError("e", ex.getMessage());
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onLocationUpdate(final Location in_location)
    {
    }

    @Override
    protected void applyPowerMode(TPOWERMODE in_new_power_mode)
    {
        // Sends the provider's stored myPowerMode with this provider's client.
        getServiceManager().setGeofencingClientPowerMode(myPowerMode, myClient);
    }

    @Override
    protected boolean registerClient()
    {
        // Returns the service manager's registration result unchanged.
        return getServiceManager().registerGeofencingClient(myClient, myApiKey, myISensorRequestListener);
    }

    @Override
    protected void unregisterClient()
    {
        getServiceManager().unregisterGeofencingClient(myClient);
    }
}
