/*
 * Runs a beacon coverage check as a JobIntentService. Each queued intent records its action and,
 * below Android O, a timeout. It then registers one shared coverage client with the NAO service's
 * coverage manager on a single-thread executor and sets that client to low power. The client's
 * enter and exit callbacks notify scan listeners and the wake-up notifier, then unregister the
 * client through stopCoverage, which also clears the running flag. Below O, the
 * "action_check_exit" action also starts a polling thread that waits for the device to leave, and
 * a main-thread timeout stops coverage if no enter was triggered. The client, running flag, last
 * action and executor are static, so every instance shares them.
 */
package com.telmeno.naosdk.controllers;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.models.RegisterBackgroundScanReceiver;
import com.telmeno.models.ScanListener;
import com.telmeno.naosdk.api.INAOCoverageClient;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.naosdk.managers.CoverageManager;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidCoverageJobService extends JobIntentService implements NAOSensorsListener {
    private Handler handler;
    private CoverageManager coverageManager;
    /**
     * Static so that the static stopCoverage can unregister the client that a job instance
     * registered. It is built once in onHandleWork and set back to null only after a completed
     * unregister, so the next job then builds a fresh one.
     */
    private static INAOCoverageClient coverageClient;
    private String tag = this.getClass().getSimpleName();
    private Runnable timeoutRunnable;
    /**
     * Becomes true only after registerCoverageClient reports success, and false only after
     * unregistering. startCoverageHandle skips registration while it is true, and
     * onStopCurrentWork returns it.
     */
    private static boolean coverageServiceRunning;
    /**
     * Timeout in milliseconds, read from "extra_timeout" only below Android O with a default of
     * 3600000 (one hour). On O and later it stays 0 and is never used.
     */
    private int timeout;
    /**
     * Updated only from intents that carry an action, so a job started without one keeps the
     * action of an earlier job, and the callbacks act on that.
     */
    private static String lastAction;
    private RegisterBackgroundScanReceiver backgroundScanReceiver;
    private ContextWrapper appContext;
    /**
     * A single thread shared by all instances, so register and unregister calls run one at a time
     * in the order they were submitted.
     */
    private static ExecutorService executor;

    /**
     * Polls every 10 seconds on a new thread while the OS geofence reports the device outside and
     * enter coverage is still reported. Coverage stops as soon as the enter state is gone, or once
     * the geofence reports the device inside.
     */
    private void checkExitCoverage() {
        Log.restricted(tag, "checkExitCoverage >> wait for exit site");
        (new Thread(new Runnable() {
            @Override
            public void run() {
                while (!AndroidGeofencingJobService.isInsideOSGeofence(appContext)) {
                    if (AndroidCoverageService.hasTriggeredEnterCoverage()) {
                        // exit coverage not checked
                        try {
                            // An interrupt is only printed; the loop keeps polling.
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.restricted(tag, "checkExitCoverage >> onExitCoverage");
                        AndroidCoverageJobService.stopCoverage();
                        break;
                    }
                }
                // The geofence is queried again here rather than reusing the loop's result, so
                // after the break a second stop happens only if the device is now inside.
                if (AndroidGeofencingJobService.isInsideOSGeofence(appContext)) {
                    Log.writeToLog(tag, ">> isInsideOSGeofence now");
                    AndroidCoverageJobService.stopCoverage();
                }
            }
        })).start();
    }

    /**
     * Each call writes the current flag to the restricted log.
     */
    public static boolean isCoverageServiceRunning(){
        Log.restricted("AndroidCoverageJobService", ">> isCoverageServiceRunning: "+ coverageServiceRunning);
        return coverageServiceRunning;
    };

    /**
     * Does nothing unless a service class name is stored under "[logger]service_name" and no
     * client is registered yet. It starts the NAO service for that class if none exists. On a new
     * thread, and only when ConnectionChecker reports availability, it creates the CoverageManager
     * once and queues the registration. Any exception, such as ClassNotFoundException from
     * Class.forName, is printed and dropped.
     */
    private void startCoverageHandle() {
        String className = PrefHelper.get(getApplicationContext(), "[logger]service_name", null);
        Log.restricted(tag, "startCoverageHandle >> " + className + " - coverageServiceRunning: " + AndroidCoverageJobService.isCoverageServiceRunning());
        if (className != null && !AndroidCoverageJobService.isCoverageServiceRunning()) {
            try {
                Class<?> mService = Class.forName(className);
                if (NaoServiceManager.getService() == null) {
                    NaoServiceManager.startService(this, mService);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectionChecker.isAvailable()) {
                            if (coverageManager == null) {
                                coverageManager = new CoverageManager(handler, AndroidCoverageJobService.this, appContext);
                            }
                            AndroidCoverageJobService.executor.execute(new Runnable() {
                                @Override
                                public void run() {

                                    // Registers the static client with the app key from secure
                                    // preferences and this instance's CoverageManager. The power
                                    // mode below is set to LOW whether or not the registration
                                    // succeeded.
                                    boolean successful = NaoServiceManager.getService().getNaoContext()
                                            .coverageManager.registerCoverageClient(coverageClient, PrefHelper.getSecure(getApplicationContext(),"[logger]logs_app_key", null), coverageManager);
                                    if (successful) {
                                        AndroidCoverageJobService.coverageServiceRunning = true;
                                        // Only below O is a timeout armed; on O and later the
                                        // client stays registered until a callback stops it.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                            // add timeout
                                            startTimeOutCheck();
                                        }
                                    }

                                    NaoServiceManager.getService().getNaoContext()
                                            .coverageManager.setCoverageClientPowerMode(TPOWERMODE.LOW, AndroidCoverageJobService.coverageClient);
                                }
                            });
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a one-shot check to the main-looper handler. After timeout ms it stops coverage if the
     * client is still running and no enter or site was triggered; with the default extra this
     * happens one hour later.
     */
    private void startTimeOutCheck() {
        Log.writeToLog(tag, ">> startTimeOutCheck with timeout: " + timeout);
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (AndroidCoverageJobService.isCoverageServiceRunning() && !AndroidCoverageService.hasTriggeredEnterCoverage()) {
                    AndroidCoverageJobService.stopCoverage();
                }
            }
        };
        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * Queued behind any pending registration on the executor. If ConnectionChecker reports no
     * availability, the client and the running flag are left unchanged, so a later stopCoverage
     * can try again.
     */
    private static void unregisterCoverageClient2() {
        if (coverageClient != null) {
            AndroidCoverageJobService.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ConnectionChecker.isAvailable()) {
                        NaoServiceManager.getService().getNaoContext()
                                .coverageManager.unregisterCoverageClient(coverageClient);
                        coverageClient = null;
                        AndroidCoverageJobService.coverageServiceRunning = false;
                    } else {
                        Log.alwaysWarn("AndroidCoverageJobService", "Can't instantiate NaoContext");
                    }
                }
            });
        } else {
            Log.alwaysWarn("AndroidCoverageJobService", "Cannot stop coverage client because not instantiated");
        }
    }

    /**
     * Common stop path used by the callbacks, the polling thread and the timeout.
     */
    public static void stopCoverage() {
        unregisterCoverageClient2();
    }

    @Override
    public void requiresWifiOn() {
        Log.restricted(tag, "Require Wifi");
    }

    @Override
    public void requiresCompassCalibration() {
        Log.restricted(tag, "Require compas");
    }

    @Override
    public void requiresBLEOn() {
        Log.restricted(tag, "Require BLE");
    }

    @Override
    public void requiresLocationOn() {
        Log.restricted(tag, "Require location");
    }

    /**
     * Exit is reported only if a wake-up notifier exists and the coverage manager still reports an
     * enter. onExitCoverage then always fires on O and later, but below O only when the device is
     * outside the OS geofence. Coverage is stopped in every case, even when nothing is reported.
     */
    public void triggerExitMonitoringRegion(Context mContext) {
        boolean hasTriggeredEnterCoverage = AndroidCoverageService.hasTriggeredEnterCoverage();
        Log.writeToLog("AndroidCoverageJobService", "triggExitMonitoringRegion >> onBeaconCoverageExit");
        NAOWakeUpNotifier mWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(mContext);
        if (mWakeUpNotifier != null &&  hasTriggeredEnterCoverage) {
            mWakeUpNotifier.onExitBeaconArea();
            if (
                (!AndroidGeofencingJobService.isInsideOSGeofence(mContext) && Build.VERSION.SDK_INT <  Build.VERSION_CODES.O) ||
                    Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                mWakeUpNotifier.onExitCoverage();
            }
        }
        AndroidCoverageJobService.stopCoverage();
    }

    @Override
    public void onDestroy() {
        Log.restricted(tag, ">> onDestroy");
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.restricted(tag, ">> onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Rebuilt for every work item; the CoverageManager, the polling thread and the client
        // callbacks all read it.
        appContext = new ContextWrapper(getApplicationContext());
        // Listens for Bluetooth adapter state changes. It is registered once per instance and
        // unregistered in onStopCurrentWork.
        if (backgroundScanReceiver == null) {
            backgroundScanReceiver = new RegisterBackgroundScanReceiver();
            IntentFilter i0 = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(backgroundScanReceiver, i0);
        }
        if (executor == null) {
            AndroidCoverageJobService.executor = Executors.newSingleThreadExecutor();
        }
        if (coverageClient == null) {
            coverageClient = new INAOCoverageClient() {

                @Override
                public void onBeaconCoverageEnter(String coverageId) {
                    Log.restricted(tag, ">> onBeaconCoverageEnter: " + coverageId);
                    // Listeners are told with onBatchReady. onEnterBeaconArea fires only when no
                    // enter was already recorded. Coverage stops at once unless this job is the
                    // exit check, which keeps the client registered until the exit arrives.
                    if (BackgroundScanController.getListeners() != null) {
                        for (WeakReference<ScanListener> listener : BackgroundScanController.getListeners()) {
                            ScanListener scanListener = listener.get();
                            if (scanListener != null) {
                                scanListener.onBatchReady();
                            }
                        }
                    }
                    NAOWakeUpNotifier mWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(appContext);
                    if (mWakeUpNotifier != null && !AndroidCoverageService.hasTriggeredEnterCoverage()) {
                        mWakeUpNotifier.onEnterBeaconArea();
                    }

                    if (!"action_check_exit".equals(lastAction))     {
                        AndroidCoverageJobService.stopCoverage();
                    }

                }

                @Override
                public void onBeaconCoverageExit() {
                    Log.restricted(tag, ">> onBeaconCoverageExit");
                    // Below O, an exit is acted on only during an exit check; on O and later every
                    // exit is handled.
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O && "action_check_exit".equals(lastAction)) ||
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                        if (BackgroundScanController.getListeners() != null) {
                            for (WeakReference<ScanListener> listener : BackgroundScanController.getListeners()) {
                                ScanListener scanListener = listener.get();
                                if (scanListener != null) {
                                    scanListener.onScanStarted();
                                }
                            }
                        }
                        triggerExitMonitoringRegion(appContext);
                    };
                }


                @Override
                public void onError(NAOERRORCODE errorCode, String msg) {
                    Log.alwaysError(tag, "Error: " + errorCode + " " + msg);
                }

                // Enter-event timeouts are ignored by this job.
                @Override
                public void setEnterEventTimeout(int i) {
                }
            };

        }

        if (handler == null) {
            // Main-looper handler, so the timeout runnable runs on the UI thread.
            handler = new Handler(getApplicationContext().getMainLooper());
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            // Below O only; if the intent has no "extra_timeout", the one-hour default of 3600000
            // ms applies.
            timeout = intent.getIntExtra("extra_timeout", 3600000);
        }
        if (intent.getAction() != null) {
            lastAction = intent.getAction();
        }

        // Registration and exit polling both run on other threads, so onHandleWork returns without
        // waiting for either.
        startCoverageHandle();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O  && "action_check_exit".equals(lastAction)) {
            checkExitCoverage();
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        Log.restricted(tag, "onStopCurrentWork >> coverageServiceRunning: " + AndroidCoverageJobService.isCoverageServiceRunning());
        // Unregister receivers.
        if (backgroundScanReceiver != null) {
            unregisterReceiver(backgroundScanReceiver);
        }
        if (AndroidCoverageJobService.isCoverageServiceRunning()) {
            return true;
        }
        return false;
    }
}
