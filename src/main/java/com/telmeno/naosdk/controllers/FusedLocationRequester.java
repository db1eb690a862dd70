/*
 * Gets location fixes from the fused location provider and passes them to waiting callers.
 * requestLocation checks the fine-location grant, adds the caller to a static pending list and
 * starts updates once per instance. The callback turns the first location of each result into a
 * LocationFix for every pending caller. It then either stops updates, when no
 * FusedLocationListener is registered, or forwards the raw Location to those listeners. The
 * listener lists are static and shared by every instance, while the requesting flag and the
 * callback belong to one instance.
 */
package com.telmeno.naosdk.controllers;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PermissionHelper;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.IOSLocationRequester;
import com.telmeno.naosdk.api.LocationFix;

import java.util.ArrayList;
import java.util.List;

public class FusedLocationRequester extends IOSLocationRequester {

    private final Context context;
    private final FusedLocationProviderClient locationClient;
    private final LocationCallback locationCallback;
    /**
     * Static, so callers queued through any instance are answered by whichever instance's callback
     * fires first; it is emptied only in stopLocationUpdates.
     */
    private static List<IOSLocationRequestListener> pendingListeners = new ArrayList<>();
    private static List<FusedLocationListener> locationListeners = new ArrayList<>();
    private static List<FusedLocationListener> backupLocationListeners = new ArrayList<>();
    private final String logTag = "d";

    /**
     * Stops a second requestLocation from registering the callback again while updates run;
     * stopLocationUpdates resets it.
     */
    private boolean requesting = false;

    public FusedLocationRequester(Context context) {
        this.context = context;
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the first location in a batch is used; any later ones in the same result
                // are ignored.
                Location location = locationResult.getLocations().get(0);
                if (locationResult == null) {
                    Log.restricted(logTag, "requestLocationUpdates>> LocationResult == null");
                    return;
                }
                // Each pending caller gets a fix with only time, latitude and longitude filled,
                // the other numeric fields 0 and both flags false, plus the secure preference
                // stored under "[logger]logs_app_key".
                for (IOSLocationRequestListener listener : pendingListeners) {
                    listener.onLocationResponse(new LocationFix(
                            location.getTime(), location.getLatitude(),
                            location.getLongitude(), 0, 0, 0,
                            0, false, false),
                            PrefHelper.getSecure(context, "[logger]logs_app_key", null));
                }
                // With no FusedLocationListener registered, the first result ends updates and
                // empties the pending list, so the waiting callers all share that one fix.
                if (locationListeners.isEmpty()) {
                    stopLocationUpdates();
                    return;
                }
                for (FusedLocationListener listener : locationListeners) {
                    listener.onLocation(location);
                }
            }
        };
    }

    @Override
    public void requestLocation(IOSLocationRequestListener callback) {
        if (!hasFineLocationPermission()) {
            Log.restricted(logTag,"ACCESS_FINE_LOCATION permission not granted");
            return;
        }
        pendingListeners.add(callback);
        startLocationUpdates();
    }

    private boolean hasFineLocationPermission() {
        // Below API 23 this is false whatever was granted, so requestLocation returns without
        // queueing the caller.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void startLocationUpdates() {
        Log.restricted(logTag,"startLocationRequester");
        // A request made while updates are running only joins pendingListeners and waits for the
        // next result of the running stream.
        if (requesting) {
            return;
        }
        requesting = true;
        LocationRequest fusedLocationRequest = new LocationRequest();
        // Asks for a fix every 1000 ms at balanced power accuracy; results arrive on the main
        // looper.
        fusedLocationRequest.setInterval(1000);
        fusedLocationRequest.setFastestInterval(1000);
        fusedLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationClient.requestLocationUpdates(fusedLocationRequest, locationCallback, Looper.getMainLooper());
    }

    private void stopLocationUpdates() {
        Log.restricted(logTag,"stopFusedLocationRequester");
        requesting = false;
        // Emptying both static lists means later results, if any, reach nobody until
        // requestLocation queues a caller again.
        pendingListeners.clear();
        locationListeners.clear();
        locationClient.removeLocationUpdates(locationCallback);
    }

    public interface FusedLocationListener {
        void onLocation(Location location);
    }
}
