/*
 * Turns a geofencing event delivered to this IntentService into a start request for
 * AndroidGeofencingService. The event's triggering geofence ids are gathered into a list. Enter
 * and dwell transitions are both sent as "enter" and exit as "exit", while errors and other
 * transition types are only logged. GeofenceTransitionReceiver repeats the same logic as a
 * broadcast receiver.
 */
package com.telmeno.models;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.ServiceHelper;
import com.telmeno.naosdk.controllers.AndroidGeofencingService;

import java.util.ArrayList;

public class GeofenceTransition extends IntentService {
    /**
     * Set at the start of onHandleIntent and used by the notify methods, so they must not run
     * before it is set.
     */
    private Context context;

    public GeofenceTransition() {
        // The name given to the IntentService worker thread.
        super("ReceiveGeofenceTransitionIntentService");
    }

    protected void logError(int errorCode) {
        Log.alwaysError(getClass().getName(), "Error: " + errorCode);
    }

    /**
     * Sends the ids under the "geofences" extra, with "enter" under "event".
     */
    protected void notifyEnter(ArrayList<String> geofences) {
        Log.alwaysWarn(getClass().getName(), "GeofenceTransition >> onEnter");
        Intent intent = new Intent(context, AndroidGeofencingService.class);
        intent.putExtra("event", "enter");
        intent.putExtra("geofences", geofences);
        ServiceHelper.startServiceWithSdkVersion(context, intent);
    }

    protected void notifyExit(ArrayList<String> geofences) {
        Log.alwaysWarn(getClass().getName(), "GeofenceTransition >> onExit");
        Intent intent = new Intent(context, AndroidGeofencingService.class);
        intent.putExtra("event", "exit");
        intent.putExtra("geofences", geofences);
        ServiceHelper.startServiceWithSdkVersion(context, intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.writeToLog(getClass().getName(), "GeofenceTransition >> onHandleIntent");
        // onHandleIntent runs on the IntentService worker thread; the application context is kept
        // here for the notify methods.
        context = getApplicationContext();
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        if (event != null) {
            if (event.hasError()) {
                logError(event.getErrorCode());
            } else {
                int geofenceType = event.getGeofenceTransition();
                // Test that the reported transition was of interest.
                if (geofenceType == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceType == Geofence.GEOFENCE_TRANSITION_DWELL || geofenceType == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    ArrayList<String> geofences = new ArrayList<>();
                    for (int i = 0; i < event.getTriggeringGeofences().size(); i++) {
                        geofences.add(event.getTriggeringGeofences().get(i).getRequestId());
                    }
                    if (geofenceType == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceType == Geofence.GEOFENCE_TRANSITION_DWELL) {
                        // The "sites_metacircle" id is not reported as an entry, and if it was the
                        // only trigger nothing is sent at all. Exits keep it in the list.
                        geofences.remove("sites_metacircle");
                        if (geofences.isEmpty()) {
                            return;
                        }
                        notifyEnter(geofences);
                    } else if (geofenceType == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        notifyExit(geofences);
                    }
                } else {
                    Log.writeToLog(getClass().getName(), "GeofenceTransition >> onHandleIntent unsupported geofence type");
                }
            }
        } else {
            Log.writeToLog(getClass().getName(), "GeofenceTransition >> onHandleIntent without event");
        }
    }
}
