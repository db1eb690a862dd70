/*
 * Decides whether the user is currently in a vehicle, using Google Play services activity
 * recognition. start() builds the API client, connects it if Play services are available, and
 * registers a receiver for two broadcast actions. Once the connection succeeds, onConnected asks
 * for activity updates, which are delivered to ActivityRecognitionService through a pending
 * intent. Broadcasts that carry a most probable activity go to detectActivitySession, which sets
 * or clears the driving flag read by isAutomotive. stop() undoes this: it removes the updates,
 * disconnects the client and unregisters the receiver, and its null checks allow it to run before
 * start.
 */
package com.telmeno.sample.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.DetectedActivity;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.helper.Logger;
import com.pritalia.service.ActivityRecognitionService;

public class PSActivityRecognitionController
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final Logger LOGGER = Logger.getLogger(PSActivityRecognitionController.class);
    private final Context context;
    /**
     * Created in onConnected; stop passes it to removeActivityUpdates so the same request is
     * cancelled.
     */
    private PendingIntent pIntent;
    private GoogleApiClient client;
    private EventReceiver eventReceiver;

    /**
     * Changed only by detectActivitySession, and keeps its last value while the readings pass
     * neither threshold.
     */
    private boolean inDrivingSession = false;

    public PSActivityRecognitionController(Context context) {
        // Keeps the application context, which is used for receiver registration, preferences and
        // the pending intent.
        this.context = context.getApplicationContext();
    }

    public void start() {
        LOGGER.d("OREO+ : PSActivityRecognitionController start");
        LOGGER.papertrail(context, "Activity recognition started", getClass().getSimpleName());

        // A new client is built on each start; the connection result arrives later in onConnected
        // or onConnectionFailed.
        client = new GoogleApiClient.Builder(context)
                .addApi(ActivityRecognition.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        // Check if Google Play Service is available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS){

            // Connect to the activity recognition service
            if (!client.isConnected()){
                client.connect();
                LOGGER.papertrail(context, "Connect to activity recognition service", getClass().getSimpleName());
            }
        }

        // Activity detection broadcast receiver
        if (eventReceiver != null) {
            context.unregisterReceiver(eventReceiver);
        }
        eventReceiver = new EventReceiver();
        IntentFilter mFilter = new IntentFilter();
        // The app_scheme string is appended to each action after a dot, so only this app's variant
        // of each broadcast is received.
        mFilter.addAction("com.pritalia.service.ACTIVITY_RECOGNITION_DATA" +
                '.' + context.getString(R.string.app_scheme));
        mFilter.addAction("com.pritalia.service.GEOLOCATION_SERVICE_DATA" +
                '.' + context.getString(R.string.app_scheme));
        context.registerReceiver(eventReceiver, mFilter);
    }

    public void stop() {
        LOGGER.d("OREO+ : PSActivityRecognitionController stop");
        LOGGER.papertrail(context, "Activity recognition stopped", getClass().getSimpleName());

        // The updates are removed only on a connected client, because the API requires a
        // connection for that call.
        if (client != null && client.isConnected()){
            ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(client, pIntent);
            client.disconnect();
        }

        if (eventReceiver != null) {
            context.unregisterReceiver(eventReceiver);
            // Clearing the field stops a later stop or start from unregistering the same receiver
            // twice, which Android rejects.
            eventReceiver = null;
        }
    }

    public boolean isAutomotive() {
        SharedPreferences prefs = context.getSharedPreferences("appPreferences", Context.MODE_MULTI_PROCESS);

        // Returns true whatever activity was recognized when the smartParkEmulation preference is
        // set or the build-type comparison matches; otherwise returns the tracked driving flag.
        if (prefs.getBoolean("smartParkEmulation", false) || "release".equals(Const.BuildType.DEV.toString()))
            return true;
        else
            return inDrivingSession;
    }

    @Override
    public void onConnected(Bundle bundle) {
        LOGGER.d("OREO+ : PSActivityRecognitionController onConnected");

        // Wraps an intent for ActivityRecognitionService as pIntent, then requests updates with an
        // interval of 0, which means as often as the API delivers them.
        final Intent intentRecognition = new Intent(context, ActivityRecognitionService.class);

        // Wrap the request into a pending intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_MUTABLE lets the system add result extras on M and later; FLAG_UPDATE_CURRENT
            // reuses the pending intent for request code 0.
            pIntent = PendingIntent.getService(context,
                    0,
                    intentRecognition,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pIntent = PendingIntent.getService(context,
                    0,
                    intentRecognition,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Request activity recognition
        ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(client, 0, pIntent);
        LOGGER.papertrail(context, "PSController: Activity recognition service: connection success", getClass().getSimpleName());
    }

    @Override
    public void onConnectionSuspended(int i) {
        LOGGER.d("OREO+ : PSActivityRecognitionController onConnectionSuspended");
        LOGGER.papertrail(context, "PSController: Activity recognition service: connection suspended", getClass().getSimpleName());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LOGGER.d("OREO+ : PSActivityRecognitionController onConnectionFailed");
        LOGGER.e("PSController: Activity recognition service: connection failed");
        LOGGER.papertrail(context, "PSController: Activity recognition service: connection failed", getClass().getSimpleName());
    }

    private void detectActivitySession(int mostProbableActivityType, int confidencePercent) {
        LOGGER.d("OREO+ : PSActivityRecognitionController detectActivitySession : " + mostProbableActivityType + " " + confidencePercent);

        // The thresholds differ: IN_VEHICLE at 35% changes nothing, ON_FOOT at 25% clears the
        // flag, and any other activity type leaves it unchanged.
        if (mostProbableActivityType == DetectedActivity.IN_VEHICLE && confidencePercent > 40) {
            inDrivingSession = true;
            LOGGER.papertrail(context, "In Vehicle, confidence : " + confidencePercent, getClass().getSimpleName());
        } else if (mostProbableActivityType == DetectedActivity.ON_FOOT && confidencePercent > 20) {
            inDrivingSession = false;
            LOGGER.papertrail(context, "On Foot, confidence : " + confidencePercent, getClass().getSimpleName());
        }
    }

    /**
     * Receives info about the current activity from the activity recognition
     * and geolocation service broadcasts.
     **/
    private class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts on either action without this extra are ignored. A missing confidence
            // defaults to 0, which passes neither threshold.
            if (intent.hasExtra("mostProbableActivity")) {
                int mostProbableActivityType = intent.getIntExtra("mostProbableActivity", -1);
                int confidencePercent = intent.getIntExtra("confidence", 0);

                detectActivitySession(mostProbableActivityType, confidencePercent);
            }
        }

    }
}
