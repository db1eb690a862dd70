/*
 * Registers geofences with the geofencing client in three groups, each keyed by a preference name:
 * "geofences_provider" for regular sites, "metacircle_provider" for the entry named
 * "sites_metacircle", and "pdb_provider" for a single geofence. Lists of GeofenceOS come from
 * NaoContext, after a fused location fix when an overload flag is set. registerGeofenceList first
 * removes the ids stored under the key, then adds the new set. On success the request ids are
 * saved back under that key as a comma-separated string. Outcomes and errors go to the optional
 * wake-up listener, and transitions are broadcast to GeofenceTransitionReceiver.
 */
package com.telmeno.naosdk.controllers;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PermissionHelper;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.models.GeofenceTransitionReceiver;
import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.IGPSGeofencingManager;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOWakeUpRegistrationListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;
import com.telmeno.naosdk.managers.NaoContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeofenceRegistrar extends IGPSGeofencingManager {

    private final String logTag = "c";
    private Context context;
    NAOWakeUpRegistrationListener wakeUpListener;
    /**
     * Holds the regular and metacircle entries together, and buildRequest sorts them out by
     * request id; it is emptied only after the regular group is removed.
     */
    private ArrayList<Geofence> geofences;
    /**
     * The last pdb geofence built; each pdb load replaces it.
     */
    private Geofence pdbGeofence;
    private GeofencingClient geofencingClient;

    public GeofenceRegistrar(Context context) {
        this.context = context.getApplicationContext();
        this.geofences = new ArrayList<>();
        this.pdbGeofence = null;
        this.geofencingClient = LocationServices.getGeofencingClient(context);
    }

    @Override
    public void registerGPSGeofences(ArrayList<GeofenceOS> geofenceList, String prefKey) {
        registerGeofenceList(geofenceList, prefKey);
    }

    /**
     * For an empty list only the regular key reports REGISTER_ERROR, other keys are just logged,
     * and the geofences registered before are left in place.
     */
    private void registerGeofenceList(List<GeofenceOS> geofenceList, String prefKey) {
        if (geofenceList.isEmpty()) {
            if (prefKey.equals("geofences_provider")) {
                notifyStatus(
                        TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, "No GPS Geofences to register ...");
            }
            Log.restricted(logTag, "No GPS Geofences to register ...");
            return;
        }
        resetRegisteredGeofences(geofenceList, prefKey);
    }

    private PendingIntent buildTransitionIntent() {
        Intent intent = new Intent(context, GeofenceTransitionReceiver.class);
        // A fixed request code with FLAG_UPDATE_CURRENT gives every group the same PendingIntent
        // and receiver.
        int requestCode = 0;
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private GeofencingRequest buildRequest(String prefKey) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // The regular group uses INITIAL_TRIGGER_ENTER, so a device already inside a site gets an
        // enter transition at registration; the metacircle entry is left out here and added as its
        // own request.
        if (prefKey.equals("geofences_provider")) {
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            for (Geofence geofence: geofences) {
                if (!geofence.getRequestId().equals("sites_metacircle")) {
                    builder.addGeofence(geofence);
                }
            }
        } else if (prefKey.equals("metacircle_provider")) {
            for (Geofence geofence: geofences) {
                if (geofence.getRequestId().equals("sites_metacircle")) {
                    builder.addGeofence(geofence);
                }
            }
        } else if (prefKey.equals("pdb_provider")) {
            // The pdb request holds only the single pdbGeofence.
            builder.addGeofence(pdbGeofence);
        }
        return builder.build();
    }

    private void notifyStatus(TNAOWAKEUP_REGISTER_STATUS status, String msg) {
        if (wakeUpListener != null) {
            wakeUpListener.onStatusChanged(status, msg);
        }
    }

    public void resetGpsGeofences() {
        // A null list makes the reset remove the stored regular ids and report UNREGISTERED
        // without adding anything back.
        resetRegisteredGeofences(null, "geofences_provider");
    }

    private void resetRegisteredGeofences(List<GeofenceOS> geofenceList, String prefKey) {
        Log.restricted(logTag,"resetRegisteredGeofences >> " + prefKey + ((geofenceList != null) ? "-> size: " + geofenceList.size(): ""));
        // No stored ids means nothing to remove, so the new list is added at once; with a null
        // list the call does nothing.
        if (PrefHelper.get(context, prefKey, "").isEmpty()) {
            if(geofenceList != null) {
                addGeofencesFrom(geofenceList, prefKey);
                registerWithClient(prefKey);
            }
            return;
        }
        // A stored value such as "siteA,sites_metacircle" becomes two ids to remove, and the new
        // set is added only after the removal succeeds.
        List<String> ids = Arrays.asList(PrefHelper.get(context, prefKey, "").split(","));
        geofencingClient.removeGeofences(ids)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Geofences removed
                        PrefHelper.put(context, prefKey, "");

                        String msg = "Geofences removed for: " + prefKey;
                        // For example, removing "siteA,sites_metacircle" under the regular key
                        // gives "Geofences removed for: geofences_provider, metacircle_provider".
                        if (ids.contains("sites_metacircle")) {
                            msg += ", " + "metacircle_provider";
                        }
                        if (prefKey.equals("geofences_provider")) {
                            geofences.clear();
                            // UNREGISTERED is sent only when nothing replaces the group; otherwise
                            // registerWithClient reports the result.
                            if (geofenceList == null || geofenceList.isEmpty()) {
                                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.UNREGISTERED, msg);
                            }
                        }
                        if (geofenceList != null) {
                            addGeofencesFrom(geofenceList, prefKey);
                            registerWithClient(prefKey);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failed to remove geofences
                        if (prefKey.equals("geofences_provider")) {
                            // On a failed removal the new list is not added, and the old ids stay
                            // stored for the next attempt.
                            if (geofenceList == null || geofenceList.isEmpty()) {
                                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.UNREGISTER_ERROR, "Removing geofencesGPS failed !");
                            }
                        }
                        Log.alwaysError(logTag,"Removing geofencesGPS failed !");
                    }
                });
    }

    private void addGeofencesFrom(List<GeofenceOS> geofenceList, String prefKey) {
        if (prefKey.equals("pdb_provider")) {
            // Only the last element counts: from a list of three entries, the third becomes
            // pdbGeofence.
            GeofenceOS lastPdbGeofence = geofenceList.get(geofenceList.size() - 1);
            setPdbGeofence(lastPdbGeofence.getName(),
                    lastPdbGeofence.getLat(),
                    lastPdbGeofence.getLon(),
                    lastPdbGeofence.getRadius());
        } else {
            for (GeofenceOS geo : geofenceList) {
                addCircularGeofence(geo.getName(), geo.getLat(), geo.getLon(), geo.getRadius());
            }
        }
    }

    private void addCircularGeofence(String name, double lat, double lon, float radius) {
        if ("sites_metacircle".equals(name)) {
            // Centre and radius are also saved as text, e.g. 48.85, 2.35 and 500 give
            // "48.85,2.35,500.0".
            PrefHelper.put(context, "android_geofence_metacircle", lat + "," + lon + "," + radius);
            // The metacircle watches exits only, while every other site watches both entry and
            // exit.
            geofences.add(new Geofence.Builder()
                    .setRequestId(name)
                    .setCircularRegion(lat, lon, radius)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build());
        } else  {
            geofences.add(new Geofence.Builder()
                    .setRequestId(name)
                    .setCircularRegion(lat, lon, radius)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build());
        }
    }

    private void setPdbGeofence(String name, double lat, double lon, float radius) {
        PrefHelper.put(context, "android_pdb_metacircle", lat + "," + lon + "," + radius);
        pdbGeofence = new Geofence.Builder()
                .setRequestId(name)
                .setCircularRegion(lat, lon, radius)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build();
    }

    private void registerWithClient(String prefKey) {
        // From Android 10 the background-location grant is checked, below that the fine-location
        // grant, and a missing grant sends REGISTER_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                Log.alwaysWarn(logTag, "Geofencing registration needs ACCESS_BACKGROUND_LOCATION permission ");
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR,
                        "Geofencing registration needs ACCESS_BACKGROUND_LOCATION permission ");
            }
        } else if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.alwaysWarn(logTag, "Geofencing registration needs ACCESS_FINE_LOCATION permission ");
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR,
                    "Geofencing registration needs ACCESS_FINE_LOCATION permission ");
            return;
        }
        // Checks that the service class named below is declared in the application manifest.
        if (!isServiceDeclared()) {
            Log.alwaysWarn(logTag, "AndroidGeofencingService must be declared in the application Manifest.xml");
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR,
                    "AndroidGeofencingService must be declared in the application Manifest.xml");
            return;
        }
        // A missing pdb geofence is only logged, while an empty regular group is also reported to
        // the listener.
        if (prefKey.equals("pdb_provider") && pdbGeofence == null) {
            Log.alwaysWarn(logTag, "No PDB Geofences to register ...");
            return;
        } else if (prefKey.equals("geofences_provider") && geofences.isEmpty()) {
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR,
                    "No GPS Geofences to register ...");
            Log.alwaysWarn(logTag, "No GPS Geofences to register ...");
            return;
        }
        // Runs asynchronously; on success the ids are saved so the next reset of this key can
        // remove them.
        geofencingClient.addGeofences(buildRequest(prefKey), buildTransitionIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Geofences added
                        saveRegisteredIds(prefKey);
                        String msg = prefKey + " registered!";
                        if (prefKey.equals("geofences_provider")) {
                            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTERED, msg);
                        }
                        Log.writeToLog(logTag, msg);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failed to add geofences
                        String failMsg = prefKey + " registering failed: " + e.getMessage();
                        if (prefKey.equals("geofences_provider")) {
                            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, failMsg);
                        }
                        Log.alwaysError(logTag, failMsg);
                    }
                });
        // When the geofence count is flagged as overloaded, also register the metacircle
        String key = PrefHelper.getSecure(context, "[logger]logs_app_key", null);
        // The overload flag is read with the app key from secure preferences. Only a regular
        // registration then also adds the metacircle as a second request, with its own log
        // messages.
        if (PrefHelper.get(context, "geofences_number_overload", key, false) && prefKey.equals("geofences_provider")) {
            geofencingClient.addGeofences(buildRequest("metacircle_provider"), buildTransitionIntent())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            Log.writeToLog(logTag, "metacircle_provider registered!");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            String failMsg = "Registering metacircle failed: " + e.getMessage();
                            Log.alwaysError(logTag, failMsg);
                        }
                    });
        }
    }

    // Stores the registered request ids under the provider key
    private void saveRegisteredIds(String prefKey) {
        // The pdb group stores only its one request id.
        if (prefKey.equals("pdb_provider")) {
            PrefHelper.put(context, prefKey, pdbGeofence.getRequestId());
        } else {
            String result = "";
            // Every entry in geofences is joined, metacircle included, e.g. "siteA," and
            // "sites_metacircle," become "siteA,sites_metacircle" after the last comma is cut.
            // That is why removing the regular group also removes the metacircle.
            for (Geofence geo : geofences) {
                result += geo.getRequestId() + ",";
            }
            result = result.substring(0, result.length() - 1);
            PrefHelper.put(context, prefKey, result);
        }
        Log.restricted(logTag, "registering geofences: " + PrefHelper.get(context, prefKey, ""));
    }


    public boolean isServiceDeclared() {
        return ConnectionChecker.isServiceDeclared(context,
                "com.telmeno.naosdk.controllers.AndroidGeofencingService");
    }

    public boolean hasGpsGeofences() {
        return !PrefHelper.get(context, "geofences_provider", "").isEmpty();
    }

    public void loadPdbGeofences(String key) {
        // Keys of two characters or fewer are ignored.
        if (key != null && key.length() > 2) {
            monitorPdbGeofences(key);
        }
    }

    private void monitorPdbGeofences(String key) {
        Log.restricted(logTag, "getAndMonitorGeofencePdbListFromKey");
        final List<GeofenceOS> list = new ArrayList<>();
        if (key != null && key.length() > 2) {
            try {
                if (context.getExternalFilesDir(".nao") != null) {
                    // The pdb list is loaded only while "pdbs_size_overload" is set for this key.
                    // It is built around the device's current fix, so it waits for
                    // FusedLocationRequester.
                    if (PrefHelper.get(context, "pdbs_size_overload", key, false)) {
                        new FusedLocationRequester(context).requestLocation(new IOSLocationRequestListener() {
                            @Override
                            public void onLocationResponse(LocationFix location, String appKey) {
                                // This runs later, in the location callback, outside the try
                                // block, so these catch clauses do not cover it.
                                list.addAll(NaoContext.getPdbsMetaCircle(context.getExternalFilesDir(".nao").getAbsolutePath(), key, location));
                                registerGeofenceList(list, "pdb_provider");
                            }
                        });
                    }
                }
            } catch (UnsatisfiedLinkError e) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(logTag, "UnsatisfiedLinkError getGeofenceGPS");
            } catch (Exception e) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(logTag, e.toString());
            }
        }
    }

    public boolean hasPdbGeofence() {
        return !PrefHelper.get(context, "pdb_provider", "").isEmpty();
    }

    public void loadGpsGeofences(String key) {
        if (key != null && key.length() > 2) {
            monitorGpsGeofences(key);
        }
    }

    private void monitorGpsGeofences(String key) {
        Log.restricted(logTag, "getAndMonitorGeofencesListFromKey");
        final List<GeofenceOS> list = new ArrayList<>();
        if (key != null && key.length() > 2) {
            try {
                if (context.getExternalFilesDir(".nao") != null) {
                    // Without the overload flag, every geofence is fetched at once with a
                    // LocationFix whose fields are all zero or false. With the flag, the current
                    // fix is fetched first and passed on.
                    if (!PrefHelper.get(context, "geofences_number_overload", key, false)) {
                        list.addAll(NaoContext.getGeofenceGPS(context.getExternalFilesDir(".nao").getAbsolutePath(), key, new LocationFix(0,0,0,0,0,0,0,false,false)));
                        registerGeofenceList(list, "geofences_provider");
                    } else {
                        new FusedLocationRequester(context).requestLocation(new IOSLocationRequestListener() {
                            @Override
                            public void onLocationResponse(LocationFix location, String appKey) {
                                list.addAll(NaoContext.getGeofenceGPS(context.getExternalFilesDir(".nao").getAbsolutePath(), key, location));
                                registerGeofenceList(list, "geofences_provider");
                            }
                        });
                    }
                } else {
                    // Reached when the external ".nao" directory is unavailable.
                    notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR,
                            "No GPS geofences to add found, app.json might be missing");
                    Log.alwaysWarn(logTag, "No GPS geofences to add found, app.json might be missing");
                }
            } catch (UnsatisfiedLinkError e) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(logTag, "UnsatisfiedLinkError getGeofenceGPS");
            } catch (Exception e) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
                Log.alwaysWarn(logTag, e.toString());
            }
        }
    }

    // Returns the location timeout of the named geofence, or -1 if it is not found
    public int getGeofenceTimeout(String withGeofenceId) {
        // Searches, ignoring case, the same list the non-overload path fetches, using the app key
        // from secure preferences. It also returns -1 when that directory is missing or the lookup
        // throws.
        if (context.getExternalFilesDir(".nao") != null) {
            try {
                for (GeofenceOS g: NaoContext.getGeofenceGPS(context.getExternalFilesDir(".nao").getAbsolutePath(), PrefHelper.getSecure(context, "[logger]logs_app_key", null), new LocationFix(0,0,0,0,0,0,0,false,false))) {
                    if (g.getName().equalsIgnoreCase(withGeofenceId))
                        return g.getLocationTimeout();
                }
            } catch (Exception e) {
                Log.alwaysWarn(logTag, e.toString());
            }
        }
        return -1;
    }

    public void setWakeUpListener(NAOWakeUpRegistrationListener listener) {
        // May be null; notifyStatus then reports nothing.
        this.wakeUpListener = listener;
    }
}
