/*
 * Started-service form of the geofence transition handler, driven by intents that carry the same
 * "event" and "geofences" extras as AndroidGeofencingJobService. onCreate promotes the service to
 * the foreground on API 26 and above, using the notifier's wake-up notification or a default one.
 * onStartCommand then hands each intent, on the main thread, to the enter or exit handler. The
 * handlers flip the same "inside_geofence_area" preference only on a real change of state and call
 * stopSelf after each event. Metacircle exits are also resolved asynchronously: a worker thread
 * requests a fused location and passes the fix to the geofencing or PDBS manager of the running
 * NaoServiceManager.
 */
package com.telmeno.naosdk.controllers;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.telmeno.R;
import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.helpers.notification.NotificationBuilder;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;
import java.util.Arrays;

public class AndroidGeofencingService extends Service {

    private Context appContext;
    private String TAG = getClass().getSimpleName();
    /**
     * Holds the notification supplied by the notifier; it stays null when there is no notifier or
     * it supplies none, and onCreate then builds a fallback.
     */
    private Notification foregroundNotification;

    public static boolean isInsideOSGeofence(Context context) {
        Log.restricted("AndroidGeofencingService", ">> isInsideOSGeofence: "+PrefHelper.get(context, "inside_geofence_area", false));
        return PrefHelper.get(context, "inside_geofence_area", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        NAOWakeUpNotifier naoWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(getApplicationContext());
        // A service started with startForegroundService must call startForeground shortly
        // afterwards, so the promotion happens in onCreate before any command is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (naoWakeUpNotifier!=null) {
                foregroundNotification = naoWakeUpNotifier.wakeUpNotification();
            }
            Notification notification = foregroundNotification;
            if (notification==null) {
                // The fallback uses the pst_notification_name string as both title and text, the
                // system info icon, and the default channel ID.
                notification = NotificationBuilder.buildNotification(appContext, appContext.getString(R.string.pst_notification_name), appContext.getString(R.string.pst_notification_name), android.R.drawable.ic_dialog_info, NotificationBuilder.getDefaultChannelId(appContext), false, false, false, null, null);
            }
            // 1000 is the notification ID; startForeground does not accept an ID of zero.
            startForeground(1000, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is used without a null check; with START_NOT_STICKY, the system does not
        // restart the service with a null intent after killing it.
        if (intent.hasExtra("event")) {
            String event = intent.getStringExtra("event");
            if (event!=null) {
                ArrayList<String> geofences = intent.getStringArrayListExtra("geofences");
                if (event.equalsIgnoreCase("enter")) {
                    handleEnterGeofences(geofences);
                } else if (event.equalsIgnoreCase("exit")) {
                    handleExitGeofences(geofences);
                }
            }
        }

        // START_NOT_STICKY means an event that was not handled is not redelivered if the process
        // dies.
        return START_NOT_STICKY;
    }

    private void startNaoService() {
        String serviceNameString = PrefHelper.get(getApplicationContext(), "[logger]service_name", null);
        Log.restricted(TAG, " >> createNaoContext " );
        if (serviceNameString!=null) {
            Class<? extends NaoServiceManager> serviceClass;
            try {
                serviceClass = (Class<? extends NaoServiceManager>) Class.forName(serviceNameString);
                // Create service
                NaoServiceManager.startService(appContext, serviceClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    protected void handleEnterGeofences(ArrayList<String> geofences) {
        boolean isInside = isInsideOSGeofence(appContext);
        Log.restricted(TAG, " >> handleEnterGeofences, geofences: "+ geofences + " isInsideOSGeofence: "+isInside);
        // The flag makes repeated enter events while already inside skip the notifier and the
        // coverage start.
        if (!isInside) {
            PrefHelper.put(appContext, "inside_geofence_area", true);
            NAOWakeUpNotifier naoWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(appContext);
            if (naoWakeUpNotifier!=null) {
                // Only the first ID in the transition list determines the timeout.
                String geofenceID = geofences.get(0);
                naoWakeUpNotifier.onEnterGPSArea();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    int geofenceTimeout = new GeofenceRegistrar(appContext).getGeofenceTimeout(geofenceID);
                    Log.restricted(getClass().getSimpleName(), "handleEnterGeofences >> startAndroidCoverageService -> location timeout: "+ (geofenceTimeout != -1 ? geofenceTimeout : 3600000));
                    // A result of -1 becomes 3600000 ms; for example, -1 starts coverage for
                    // 3600000, while 300000 is used as is.
                    BackgroundScanController.startCoverageServiceWithTimeout(getApplicationContext(), false, geofenceTimeout ==-1? 3600000 : geofenceTimeout);
                }
            }
        }

        // Unlike the job variant, this handler never starts a wake-up background scan, so on API
        // 26 and above an entry only updates the flag and the notifier.
        stopSelf();
    }

    protected void requestMetaCircleLocation(String[] geofences) {

        // Made final so the anonymous runnable and listener can use it on the worker thread.
        final Context context = appContext;

        // The listener below calls getService() again, so it relies on the service having started
        // by the time the fix is delivered.
        if (NaoServiceManager.getService()==null) {
            startNaoService();
        }

        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {

                // The location request is issued from a new thread, so onStartCommand returns
                // without waiting for the fix.
                FusedLocationRequester fusedLocationRequester = new FusedLocationRequester(context);

                fusedLocationRequester.requestLocation(new IOSLocationRequestListener() {

                    @Override
                    public void onLocationResponse(LocationFix locationFix, String errorCode) {

                        try {
                            // If the SDK is not ready, the fix is discarded and only an error is
                            // logged.
                            if (ConnectionChecker.isReady()) {
                                //handle Sites Metacircle Id
                                if (Arrays.asList(geofences).contains("sites_metacircle")) {
                                    Log.writeToLog(TAG, "handleMetaCircleExit >> SITES_METACIRCLE_ID");
                                    NaoServiceManager.getService().getNaoContext().managers.getGeofencingOSManager().onLocationResponse(locationFix, PrefHelper.getSecure(context, "[logger]logs_app_key", null));
                                }
                                //handle Pdbs Metacircle Id -> requires synch
                                if (Arrays.asList(geofences).contains("pdbs_metacircle") && PrefHelper.get(context, "auto_pdbs_synchro", PrefHelper.getSecure(context, "[logger]logs_app_key", null), false)) {
                                    // Reached only when the list contains the PDBS ID and the
                                    // auto_pdbs_synchro preference, read with the secure logs app
                                    // key and a default of false, is true.
                                    Log.writeToLog(TAG, "handleMetaCircleExit >> PDBS_METACIRCLE_ID");
                                    NaoServiceManager.getService().getNaoContext().managers.getPdbsManager().onLocationResponse(locationFix, PrefHelper.getSecure(context, "[logger]logs_app_key", null));
                                }
                            } else {
                                Log.alwaysError(TAG, "handleMetaCircleExit >> NAOERRORCODE.GENERIC_ERROR, Can't instantiate NaoContext");
                            }
                        }catch (Exception e) {
                            // Any exception raised while routing the fix is logged instead of
                            // escaping the thread.
                            Log.alwaysError(TAG, "handleMetaCircleExit >> Exception :"+e);
                        }
                    }

                });
            }
        });
        t.start();
    }

    protected void handleExitGeofences(ArrayList<String> geofences) {

        boolean wasInside = isInsideOSGeofence(appContext);
        Log.writeToLog(TAG, " >> handleExitGeofences, geofences: "+ geofences + " isInsideOSGeofence: "+wasInside);

        // metacircle exits are handled with a location request
        String[] geofenceIDs = geofences.toArray(new String[geofences.size()]);
        // The array is built before the removals below, so the worker thread keeps seeing the
        // metacircle IDs after the list is trimmed.
        if (Arrays.asList(geofenceIDs).contains("sites_metacircle") || Arrays.asList(geofenceIDs).contains("pdbs_metacircle")) {
            requestMetaCircleLocation(geofenceIDs);
            geofences.remove("sites_metacircle");
            geofences.remove("pdbs_metacircle");
            // If only metacircle IDs were present, the service stops here and the inside flag
            // keeps its value.
            if (geofences.isEmpty()) {
                stopSelf();
                return;
            }
        }

        if (wasInside) {
            PrefHelper.put(appContext, "inside_geofence_area", false);
            NAOWakeUpNotifier naoWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(appContext);
            if (naoWakeUpNotifier!=null) {
                naoWakeUpNotifier.onExitGPSArea();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (AndroidCoverageService.hasTriggeredEnterCoverage()) {
                        Log.restricted(getClass().getSimpleName(), "handleExitGeofences >> startAndroidCoverageService -> checkExit");
                        // Coverage entry had already fired, so the coverage service is restarted
                        // with true instead of being stopped.
                        BackgroundScanController.startCoverageService(getApplicationContext(), true);
                    } else {
                        // Without an earlier coverage entry, the notifier receives onExitCoverage
                        // before the coverage service is stopped; the job variant does not make
                        // this call.
                        naoWakeUpNotifier.onExitCoverage();
                        BackgroundScanController.stopCoverageService(getApplicationContext());
                    }
                }
            }
        }
        // stopSelf() without a start ID ends the service even if newer start requests are queued.
        // Each event is fully handled inside onStartCommand, except for the metacircle thread.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.restricted(TAG, " >> onDestroy");
    }
}
