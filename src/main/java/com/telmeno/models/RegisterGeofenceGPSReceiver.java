/*
 * On each broadcast, clears the stored inside-geofence flag and, when location providers are
 * enabled, re-arms geofence-based wake-up. This needs the geofencing service to be declared and
 * either a pdb geofence to exist or background listeners to be active. It then re-enables on-site
 * wake-up with a notifier class read from preferences, and loads the pdb geofences with the stored
 * app key.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.external.NAOServicesConfig;
import com.telmeno.naosdk.controllers.BackgroundScanController;
import com.telmeno.naosdk.controllers.GeofenceRegistrar;
import com.telmeno.sensor.OsLocationSensor;

public class RegisterGeofenceGPSReceiver extends BroadcastReceiver {
    private final String logTag = getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ContextWrapper contextWrapper = new ContextWrapper(context);
        // Written before any check, so the flag reads false even when providers are disabled and
        // nothing else runs.
        PrefHelper.put(context, "inside_geofence_area", false);
        Log.logDebugLine(context, logTag + " RegisterGeofenceGPSReceiver");

        BackgroundScanController backgroundController = new BackgroundScanController(context);

        if (OsLocationSensor.areProvidersEnabled(contextWrapper)) {
            GeofenceRegistrar geofenceController = new GeofenceRegistrar(context);
            boolean geofencingEnabled = geofenceController.isServiceDeclared();
            // Only used in the log line below.
            boolean siteGeofences = geofenceController.hasGpsGeofences();
            boolean pdbGeofence = geofenceController.hasPdbGeofence();
            if (geofencingEnabled && (pdbGeofence || backgroundController.hasActiveListeners())) {
                Log.restricted(logTag, "geofencing enabled, siteGeofences : " + siteGeofences + " - pdbGeofence : " + pdbGeofence);
                if (backgroundController.hasActiveListeners()) {
                    try {
                        String loggerClassName = PrefHelper.get(context, "[logger]wake_up_notifier", null);
                        // With no stored class name the wake-up step is skipped; an unknown class
                        // name is printed and skipped, and the pdb step still runs.
                        if (loggerClassName != null) {
                            Class loggerClass = Class.forName(loggerClassName);
                            NAOServicesConfig.enableOnSiteWakeUp(context, PrefHelper.getSecure(context, "[logger]logs_app_key", null), loggerClass, null);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                if (pdbGeofence) {
                    geofenceController.loadPdbGeofences(PrefHelper.getSecure(context, "[logger]logs_app_key", null));
                }
            }
        }
    }
}
