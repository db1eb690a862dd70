/*
 * Runs the beacon coverage check as a started Service. onStartCommand stores the action,
 * defaulting to "action_check_enter", and registers a static coverage client on a shared
 * single-thread executor. For "action_check_exit" it also starts a polling thread that waits for
 * the device to leave. On Android O and later the service goes foreground in onCreate with the
 * wake-up notifier's notification or a fallback one, and it registers a Bluetooth state receiver.
 * The enter, enter-timeout and exit callbacks notify listeners and the notifier, then call
 * stopCurrentService, which stops the service one second later. onDestroy cancels the pre-O
 * timeout, unregisters a registered client and removes the receiver.
 */
package com.telmeno.naosdk.controllers;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.telmeno.R;
import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.helpers.notification.NotificationO;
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

public class AndroidCoverageService extends Service implements NAOSensorsListener {

    /**
     * Set from the base context in onStartCommand. The handler, CoverageManager, polling thread
     * and callbacks all depend on it, so none of them can run before the first start command.
     */
    private Context context;
    private Handler handler;
    private CoverageManager coverageManager;
    private static INAOCoverageClient coverageClient;
    private String tag = this.getClass().getSimpleName();
    private Runnable timeoutRunnable;
    private int timeout;
    /**
     * Never null after the first onStartCommand, because a missing action is stored as
     * "action_check_enter".
     */
    private static String lastAction;
    private Notification notification;
    private RegisterBackgroundScanReceiver backgroundScanReceiver;
    /**
     * Set when this instance reports onEnterBeaconArea or starts an exit check.
     * triggerExitCoverageRegion reports an exit only while it is true and then resets it, so each
     * enter yields at most one exit notification.
     */
    private boolean enterTriggered = false;
    /**
     * Per instance, unlike the static client. It becomes true only after a successful registration
     * and false after unregistering, and onDestroy uses it to decide whether to unregister.
     */
    private boolean coverageServiceRunning = false;
    /**
     * Static single thread, so registration and unregistration from successive service instances
     * never overlap.
     */
    private static ExecutorService executor;

    /**
     * Marks the enter as triggered so that a later exit is reported. It then polls every 10
     * seconds while the device is outside the region: the OS geofence below API 26, or the beacon
     * region from BackgroundScanController on 26 and later. When the enter state is no longer
     * reported, it triggers the exit and stops the service.
     */
    private void checkExitCoverage() {
        Log.restricted(tag, "checkExitCoverage >> wait for exit site");
        (new Thread(new Runnable() {
            @Override
            public void run() {
                enterTriggered = true;
                while ((Build.VERSION.SDK_INT < 26 && !AndroidGeofencingService.isInsideOSGeofence(context)) ||
                        (Build.VERSION.SDK_INT >= 26 && !BackgroundScanController.isInsideBeaconRegion(context))) {
                    if (AndroidCoverageService.hasTriggeredEnterCoverage()) {
                        // exit coverage not checked
                        try {
                            // 10-second poll interval; an interrupt is printed and polling
                            // continues.
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.restricted(tag, "checkExitCoverage >> onExitCoverage");
                        triggerExitCoverageRegion(context);
                        stopCurrentService();
                        break;
                    }
                }
                // && binds tighter than ||, so this reads as (below 26 and inside the geofence) or
                // (26 and later and inside the beacon region), the opposite of the loop condition.
                if (Build.VERSION.SDK_INT < 26 && (AndroidGeofencingService.isInsideOSGeofence(context)) ||
                        (Build.VERSION.SDK_INT >= 26 && BackgroundScanController.isInsideBeaconRegion(context))) {
                    Log.writeToLog(tag, ">> isInsideOSGeofence now");
                    stopCurrentService();
                }
            }
        })).start();
    }

    /**
     * Returns false while the NAO service or its context doesn't exist yet. Otherwise it returns
     * true if the coverage manager reports either an enter coverage or an enter site. Every result
     * is logged.
     */
    public static boolean hasTriggeredEnterCoverage() {

        boolean hasTriggeredEnterCoverage = false;
        String message = ">> hasTriggeredEnterCoverage: false";
        NaoServiceManager naoServiceManager = NaoServiceManager.getService();
        if (naoServiceManager != null && NaoServiceManager.getService().getNaoContext() != null) {
            hasTriggeredEnterCoverage = NaoServiceManager.getService().getNaoContext().coverageManager.hasTriggeredEnterCoverage()
                    || NaoServiceManager.getService().getNaoContext().coverageManager.hasTriggeredEnterSite();
            message = ">> hasTriggeredEnterCoverage : "+ hasTriggeredEnterCoverage;
        }
        Log.restricted("AndroidCoverageService", message);
        return hasTriggeredEnterCoverage;
    }

    /**
     * Same flow as the job variant, but it checks the per-instance flag and passes the context
     * from onStartCommand. It stores nothing unless "[logger]service_name" is set, and exceptions
     * from Class.forName or service start are printed and dropped.
     */
    private void startCoverageHandle() {
        String className = PrefHelper.get(getApplicationContext(), "[logger]service_name", null);
        Log.restricted(tag, "startCoverageHandle >> " + className + " - coverageServiceRunning: "+ this.coverageServiceRunning);
        if (className != null && !this.coverageServiceRunning) {
            try {
                Class<?> mService = Class.forName(className);

                if (NaoServiceManager.getService() == null) {
                    NaoServiceManager.startService(context, mService);
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectionChecker.isAvailable()) {
                            if (coverageManager == null) {
                                coverageManager = new CoverageManager(handler, AndroidCoverageService.this, new ContextWrapper(context));
                            }

                            AndroidCoverageService.executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The app key comes from secure preferences. LOW power mode is
                                    // applied below even when registration fails.
                                    boolean successful = NaoServiceManager.getService().getNaoContext()
                                            .coverageManager
                                            .registerCoverageClient(coverageClient, PrefHelper.getSecure(getApplicationContext(),"[logger]logs_app_key", null), coverageManager);

                                    if (successful) {
                                        coverageServiceRunning = true;
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                            // add timeout
                                            startTimeOutCheck();
                                        }
                                    }
                                    NaoServiceManager.getService().getNaoContext()
                                            .coverageManager
                                            .setCoverageClientPowerMode(TPOWERMODE.LOW, coverageClient);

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
     * The runnable is kept in timeoutRunnable so that cancelTimeOutCheck can remove it when the
     * service is destroyed. With the default extra of 3600000 ms, the service stops after an hour
     * if no enter or site was triggered.
     */
    private void startTimeOutCheck() {
        Log.writeToLog(tag, ">> startTimeOutCheck with timeout: " + timeout);
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (coverageServiceRunning && !AndroidCoverageService.hasTriggeredEnterCoverage()) {
                    stopCurrentService();
                }
            }
        };
        handler.postDelayed(timeoutRunnable, timeout); // like timer
    }

    private void cancelTimeOutCheck() {
            handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Listeners get onScanStarted before the notifier is checked, so they hear about the exit even
     * without a recorded enter. onExitCoverage is reported only if the device is still outside the
     * region for its API level, and the service is stopped in every case.
     */
    public void triggerExitCoverageRegion(Context mContext) {
        Log.writeToLog(tag, "triggExitCoverageRegion >> onBeaconCoverageExit");
        if (BackgroundScanController.getListeners() != null) {
            for (WeakReference<ScanListener> listener : BackgroundScanController.getListeners()) {
                ScanListener scanListener = listener.get();
                if (scanListener != null) {
                    scanListener.onScanStarted();
                }
            }
        }
        NAOWakeUpNotifier mWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(mContext);
        if (mWakeUpNotifier != null &&  enterTriggered) {
            enterTriggered = false;
            mWakeUpNotifier.onExitBeaconArea();
            if ((Build.VERSION.SDK_INT < 26 && !AndroidGeofencingService.isInsideOSGeofence(mContext)) ||
                    (Build.VERSION.SDK_INT >= 26 && !BackgroundScanController.isInsideBeaconRegion(mContext))) {
                mWakeUpNotifier.onExitCoverage();
            }
        }
        stopCurrentService();
    }

    /**
     * Queued on the executor behind any pending registration. When ConnectionChecker reports no
     * availability, the client and the flag stay set.
     */
    public void unregisterCoverageClient3() {
        if (coverageClient != null) {
            AndroidCoverageService.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ConnectionChecker.isAvailable()) {
                        Log.alwaysWarn(tag, ">> unregisterCoverageClient");
                        NaoServiceManager.getService().getNaoContext()
                                .coverageManager.unregisterCoverageClient(coverageClient);
                        coverageClient = null;
                        coverageServiceRunning = false;
                    } else {
                        Log.alwaysWarn(tag, "Can't instantiate NaoContext");
                    }
                }
            });
        } else {
            Log.alwaysWarn(tag, "Cannot stop coverage client because not instantiated");
        }
    }

    /**
     * Schedules stopSelf one second later on the main-looper handler; cleanup then happens in
     * onDestroy. The handler comes from onStartCommand, so this relies on a start command having
     * run.
     */
    public void stopCurrentService() {
        Log.restricted(tag, " >> stopCurrentService");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        } ,1000);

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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On O and later the service enters the foreground with notification id 1000, but only
        // when a wake-up notifier exists. The notifier's own notification is preferred, and the
        // built-in one is used only when it returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NAOWakeUpNotifier mWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(getApplicationContext());
            if (mWakeUpNotifier != null) {
                notification = mWakeUpNotifier.wakeUpNotification();
                if (notification == null) {
                    // the context field is only set in onStartCommand, so use the service itself here
                    notification = NotificationO.createNotification(this, getString(R.string.pst_notification_name),
                            getString(R.string.pst_notification_name), android.R.drawable.ic_dialog_info,
                            NotificationO.getChannelId(this), false, false, false, null, null);
                }

                startForeground(1000, notification);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this.getBaseContext();
        // The Bluetooth receiver is used only on O and later and is registered once per instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && backgroundScanReceiver == null) {
            backgroundScanReceiver = new RegisterBackgroundScanReceiver();
            IntentFilter i0 = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(backgroundScanReceiver, i0);
        }
        if (executor == null) {
            AndroidCoverageService.executor = Executors.newSingleThreadExecutor();
        }
        if (coverageClient == null) {
            coverageClient = new INAOCoverageClient() {

                @Override
                public void onBeaconCoverageEnter(String coverageId) {
                    Log.restricted(tag, ">> onBeaconCoverageEnter: " + coverageId);
                    if (BackgroundScanController.getListeners() != null) {
                        for (WeakReference<ScanListener> listener : BackgroundScanController.getListeners()) {
                            ScanListener scanListener = listener.get();
                            if (scanListener != null) {
                                scanListener.onBatchReady();
                            }
                        }
                    }
                    NAOWakeUpNotifier mWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(context);
                    // An enter is recorded and reported only outside an exit check, and in that
                    // case the service stops right away. During an exit check it keeps running to
                    // wait for the exit.
                    if (mWakeUpNotifier != null && !"action_check_exit".equals(lastAction)) {
                        enterTriggered = true;
                        mWakeUpNotifier.onEnterBeaconArea();
                    }
                    if (!"action_check_exit".equals(lastAction)) {
                        stopCurrentService();
                    }
                }

                @Override
                public void onBeaconCoverageExit() {
                    Log.restricted(tag, ">> onBeaconCoverageExit");
                    // Below O, an exit counts only during an exit check; on O and later every exit
                    // is handled.
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O && "action_check_exit".equals(lastAction)) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                        triggerExitCoverageRegion(context);
                    }
                }

                @Override
                public void onError(NAOERRORCODE errorCode, String msg) {
                    Log.alwaysError(tag, "Error: " + errorCode + " " + msg);
                }

                @Override
                public void setEnterEventTimeout(int i) {
                    // An enter-event timeout ends the service unless it is waiting for an exit.
                    Log.restricted(tag, ">> setEnterEventTimeout");
                    if (!"action_check_exit".equals(lastAction)) {
                        stopCurrentService();
                    }
                }
            };

        }

        if (handler == null) {
            handler = new Handler(context.getApplicationContext().getMainLooper());
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            // Below O only; if the extra is missing, the timeout defaults to 3600000 ms (one
            // hour).
            timeout = intent.getIntExtra("extra_timeout", 3600000);
        }
        if (intent.getAction() != null) {
            lastAction = intent.getAction();
        } else {
            lastAction = "action_check_enter";
        }
        Log.restricted(tag, ">> mLastAction: " + lastAction);
        // Registration is asynchronous, so the exit polling below starts without waiting for it.
        startCoverageHandle();
        if ("action_check_exit".equals(lastAction)) {
            checkExitCoverage();
        }
        // The system doesn't recreate the service after killing it unless new start intents are
        // pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.restricted(tag, ">> onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        Log.restricted(tag, ">> onDestroy");
        // The timeout is armed only below O, so it is cancelled only there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cancelTimeOutCheck();
        }
        // Unregisters only after a successful registration. Otherwise the static client stays for
        // the next start to reuse.
        if (coverageServiceRunning) {
            unregisterCoverageClient3();
        }
        // Unregister receivers.
        if (backgroundScanReceiver != null) {
            unregisterReceiver(backgroundScanReceiver);
        }
        super.onDestroy();
    }
}
