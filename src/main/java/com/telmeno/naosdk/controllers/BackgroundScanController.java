/*
 * Starts and stops a low-power Bluetooth LE scan that delivers its results by broadcast to
 * BackgroundScanReceiver while wake-up listeners or a stored wake-up notifier exist. Listeners are
 * held as weak references in a static list shared by all instances. Starting adds one and builds
 * manufacturer-data filters from a stored UUID list. Stopping removes one and, when none remain,
 * tears down the scan, the lost-beacon alarm and the region state. Whether the scan runs is read
 * back from the existence of its PendingIntent, so creating, probing and cancelling it must use
 * the same component, action and request code.
 */
package com.telmeno.naosdk.controllers;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.helpers.ServiceHelper;
import com.telmeno.models.BackgroundScanReceiver;
import com.telmeno.models.BeaconLostAlarmScheduler;
import com.telmeno.models.BeaconScanner;
import com.telmeno.models.BeaconStateStore;
import com.telmeno.models.RegionTracker;
import com.telmeno.models.ScanListener;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.api.external.NAOWakeUpRegistrationListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;
import com.telmeno.naosdk.managers.NaoContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BackgroundScanController {

    private final String tag = "a";
    private Context context;
    /**
     * Collects short failure reasons (BLE off, missing location permission, empty UUID list) as
     * text; it is reset only by registerWakeUpListener.
     */
    private String statusLog = "";
    private BeaconStateStore settings;
    private RegionTracker beaconTracker;

    /**
     * Shared by every instance. Weak references do not keep a listener alive, and entries whose
     * referent was collected are pruned by the start and stop methods.
     */
    static public List<WeakReference<ScanListener>> listeners = new ArrayList<>();

    static {
        new BackgroundScanReceiver();
    }

    public BackgroundScanController(Context context) {
        this.context = context.getApplicationContext();
        settings = new BeaconStateStore(this.context);
        beaconTracker = new RegionTracker(settings);
    }


    /**
     * Each call rebuilds the broadcast PendingIntent with request code 3, and FLAG_CANCEL_CURRENT
     * replaces any existing one. The probe in isBackgroundScanActive uses the same intent and
     * code, which is how it detects this scan.
     */
    private PendingIntent getScanPendingIntent() {
        Intent intent = new Intent(context, BackgroundScanReceiver.class);
        intent.setAction("event_new_scan_result");
        return PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Instantiates the class whose name is stored in preferences through its no-argument
     * constructor and hands it the context. It returns null when no name is stored or the class
     * cannot be found or instantiated. Each call builds a new instance.
     */
    static public NAOWakeUpNotifier getWakeUpNotifier(Context context) {
        try {
            String s = PrefHelper.get(context, "[logger]wake_up_notifier", null);
            if(s!=null) {
                NAOWakeUpNotifier wakeUpNotifier = (NAOWakeUpNotifier) Class.forName(s)
                        .newInstance();
                wakeUpNotifier.setContext(context);
                return wakeUpNotifier;
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    static public List<WeakReference<ScanListener>> getListeners() {
        return listeners;
    }

    static public void stopCoverageService(Context context) {
        Intent intent = new Intent(context, AndroidCoverageService.class);
        context.stopService(intent);
    }
    static public void startCoverageService(Context context, boolean checkExit) {
        startCoverageServiceWithTimeout(context, checkExit, 0);
    }
    static public void startCoverageServiceWithTimeout(Context context, boolean checkExit, int timeout) {
        // Does nothing unless a notifier class name is stored and the geofencing service is
        // running.
        if(getWakeUpNotifier(context)==null || !ConnectionChecker.isServiceRunning(context,"com.telmeno.naosdk.controllers.AndroidGeofencingService"))
            return;
        // The timeout extra is sent as given except for -1. The 0 passed by startCoverageService
        // stays 0.
        Intent intent = new Intent(context, AndroidCoverageService.class);
        // -1 falls back to one hour
        intent.putExtra("extra_timeout", timeout!=-1?timeout:3600000);
        // Without checkExit the intent carries no action at all.
        if(checkExit)
            intent.setAction("action_check_exit");
        Log.logDebugLine(context, "startAndroidCoverageService >> checkExit: "+checkExit+", timeout: "+timeout);
        ServiceHelper.startServiceWithSdkVersion(context, intent, true);
    }


    /**
     * Reports whether the scan PendingIntent exists. With Bluetooth disabled it also cancels that
     * intent and returns false, so even calls made only for logging change state.
     */
    private boolean isBackgroundScanActive() {
        BluetoothAdapter mBLAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBLAdapter.isEnabled()) {
            Log.alwaysWarn(tag, "enableBackgroundDetection: BLE disabled");
            statusLog += " - BLE disabled";
            getScanPendingIntent().cancel();
            return false;
        }

        // check if the scan is already running
        Intent intent = new Intent(context, BackgroundScanReceiver.class);
        intent.setAction("event_new_scan_result");

        // we don't create it if it does not exist
        int pendingFlags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3, intent, pendingFlags);

        Log.restricted(tag, ">> background scan is running: "+(pendingIntent!=null));
        if(pendingIntent!=null)
            return true;

        return false;

    }

    /**
     * Enables the manifest receiver component without killing the app so scan-result broadcasts
     * can reach it. unregisterBackgroundScanReceiver disables it again.
     */
    public void registerBackgroundScanReceiver() {
        Log.logDebugLine(context,tag+" registerBackgroundScanReceiver");
        ComponentName receiver = new ComponentName(context, BackgroundScanReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Passes the value straight to the tracker's dwell time. startBackgroundDetection sets 600
     * here, and startBackgroundScan later reads that back as the lost-beacon alarm period.
     */
    public void setScanPeriod(int minutes) {
        beaconTracker.setDwellTime(minutes);
    }

    /**
     * Removes the given listener and any cleared references. It then resets region state and stops
     * the scan when no active listener remains or the caller forces it.
     */
    public void stopWakeUpBackgroundScan(ScanListener scanListener, boolean okToStopCoverageService) {

        Log.restricted(tag,"stopWakeUpBackgroundScan >> "+scanListener+", force: "+okToStopCoverageService);
        // remove all listeners matching the incoming one
        // clean anything that does not point anywhere anymore
        Iterator<WeakReference<ScanListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<ScanListener> ref = iterator.next();
            // With a null scanListener only cleared references match, because the first half of
            // the condition needs a live referent, so a null call just prunes.
            if (ref.get() != null && ref.get() == scanListener || ref.get() == null) {
                iterator.remove();
            }
        }


        // hasActiveListeners also counts a stored notifier class name. Without the force flag, the
        // scan therefore keeps running while a notifier is configured, even with an empty list.
        // The region flag and the exit are handled before the scan itself is stopped.
        if (!hasActiveListeners() || okToStopCoverageService) {
            PrefHelper.put(context, "inside_beacon_region", false);
            BeaconLostAlarmScheduler alarmScheduler = new BeaconLostAlarmScheduler(context);
            alarmScheduler.cancelCheck();
            beaconTracker.triggerExit();

            // bluetooth scan check
            if (isBackgroundScanActive()) {
                stopBackgroundScan();
            }
        }
    }

    /**
     * Loads GPS geofences for the push token through a registrar whose status callback starts
     * background detection and reports a combined status to the caller's listener.
     */
    public void registerWakeUpListener(String currentPushToken, NAOWakeUpRegistrationListener naoWakeUpRegistrationListener)
    {
        statusLog = "";
        NAOWakeUpRegistrationListener nAOWakeUpRegistrationListener = new NAOWakeUpRegistrationListener() {
            @Override
            public void onStatusChanged(TNAOWAKEUP_REGISTER_STATUS status, String comments) {
                boolean siteEventsRegistered = status == TNAOWAKEUP_REGISTER_STATUS.REGISTERED;
                String errorPrefix;
                // When geofence registration failed, the registrar's comments plus a newline are
                // put in front of the text sent to the caller.
                if (siteEventsRegistered) {
                    errorPrefix = "";
                } else
                    errorPrefix = comments + "\n";

                // Detection is attempted whatever the registration status, so a failed geofence
                // registration can still leave the scan running.
                boolean scanStarted = startBackgroundDetection();

                // There are four outcomes. Geofences registered and scan started gives REGISTERED,
                // and neither gives REGISTER_ERROR. Scan only gives REGISTERED_SITES_EVENTS, and
                // geofences only gives REGISTERED_GEOFENCES_EVENTS. Afterwards, a started scan
                // plus an already triggered coverage entry also fires onEnterBeaconArea on a fresh
                // notifier instance.
                if ( naoWakeUpRegistrationListener != null ) {
                    if ( siteEventsRegistered && scanStarted )
                        naoWakeUpRegistrationListener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTERED, errorPrefix + comments +" - site events registered!" );
                    else if (!siteEventsRegistered && !scanStarted)
                        naoWakeUpRegistrationListener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, errorPrefix + comments);
                    else if (scanStarted )
                        naoWakeUpRegistrationListener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTERED_SITES_EVENTS, errorPrefix + comments +"\n- Only Sites events will be send");
                    else
                        naoWakeUpRegistrationListener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTERED_GEOFENCES_EVENTS, errorPrefix + comments +"\nSite events registration issue, try turning on bluetooth on your device \n- Only Geofences events will be send");


                    // indication for site event success
                    if (scanStarted && AndroidCoverageService.hasTriggeredEnterCoverage() && getWakeUpNotifier(context)!=null) {
                        ((NAOWakeUpNotifier)getWakeUpNotifier(context)).onEnterBeaconArea();
                    }
                }
            }
        };
        GeofenceRegistrar geofenceRegistrarForWakeUp = new GeofenceRegistrar(context);
        geofenceRegistrarForWakeUp.setWakeUpListener(nAOWakeUpRegistrationListener);
        geofenceRegistrarForWakeUp.loadGpsGeofences(currentPushToken);

    }

    /**
     * Packs two hex digits per byte, high digit first: "1A2b" gives {0x1A, 0x2B}. Input must have
     * even length, because an odd final digit reads one character past the end and throws.
     */
    static public byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return bytes;
    }

    static public boolean isInsideBeaconRegion(Context context) {
        // Reads the flag that stopWakeUpBackgroundScan resets. It is false when never stored.
        return PrefHelper.get(context, "inside_beacon_region", false);
    }

    public boolean hasActiveListeners() {
        // True when a notifier class name is stored or the static list has any entry, including
        // references whose listener was already collected.
        return PrefHelper.get(context, "[logger]wake_up_notifier", null)!=null || !listeners.isEmpty();
    }
    /*
    Adds the listener if it is not known yet, then starts the background detection
     */
    public boolean startWakeUpBackgroundScan(ScanListener scanListener) {
        Log.restricted(tag, "startWakeUpBackgroundScan >> new listener: " + scanListener);
        // Duplicates are decided by identity, and cleared references are pruned in the same pass.
        // A null listener is never added but still triggers a start attempt.
        boolean exists = false;
        if (!listeners.isEmpty()) {
            Iterator<WeakReference<ScanListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<ScanListener> ref = iterator.next();
                if (ref.get() != null && ref.get() == scanListener) {
                    exists = true;
                } else if (ref.get() == null) {
                    iterator.remove();
                }
            }
        }
        if (!exists && scanListener != null)
            listeners.add(new WeakReference<>(scanListener));

        return startBackgroundDetection();
    }

    /**
     * Starts a PendingIntent-based LE scan in low-power mode with the given filters. It returns
     * true only when Bluetooth is on, ACCESS_FINE_LOCATION is granted and startScan returns 0.
     */
    protected boolean startBackgroundScan(List<ScanFilter> filters)
    {
        boolean success = false;
        BluetoothAdapter mBLAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBLAdapter.isEnabled()) {
            Log.alwaysWarn(tag, "enableBackgroundDetection: BLE disabled");
            statusLog += " - BLE disabled";
            return success;
        }

        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);

        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
        {
            int res = mBLAdapter.getBluetoothLeScanner().startScan(filters, settingsBuilder.build(), getScanPendingIntent());
            success = res == 0;
        }
        else
        {
            statusLog += " - ACCESS_FINE_LOCATION missing.";
        }

        Log.logDebugLine(context,"startBackgroundScan >> "+success);
        Log.alwaysWarn(tag,"startBackgroundScan >> "+success);
        // On success it stores the BeaconScanner class name under background_scan_receiver. It
        // then schedules the lost-beacon check, using the dwell time as its period unless that is
        // below zero (-1 keeps the scheduler's own period), and finally enables the receiver
        // component.
        if(success) {
            PrefHelper.put(context, "background_scan_receiver", BeaconScanner.class.getName());
            BeaconLostAlarmScheduler alarmScheduler = new BeaconLostAlarmScheduler(context);
            int exitPeriod = beaconTracker.getDwellTime();
            if(exitPeriod>-1)
                alarmScheduler.setPeriodSeconds(exitPeriod);

            alarmScheduler.scheduleCheck();
            registerBackgroundScanReceiver();
        }
        isBackgroundScanActive();   // -- for logs only


        return success;
    }

    /*
    Create the background scan
     */
    protected boolean startBackgroundDetection() {
        // BluetoothLeScanner.startScan with a PendingIntent exists only from API 26, so older
        // devices never start detection.
        if (Build.VERSION.SDK_INT < 26)
            return false;

        // A new scan is built only when none is running and someone wants it. Otherwise the result
        // is true only if a scan is already running and listeners remain, and nothing is
        // restarted.
        if (!isBackgroundScanActive() && hasActiveListeners()) {

            boolean success = false;
            // Every new scan resets dwell time to 600 and region window to 180, overriding earlier
            // setScanPeriod or setExitTimeout calls.
            setScanPeriod(600);
            setExitTimeout(180);

            // create the filters
            List<String> listUUIDs = null;
            // The UUID list comes from the app's external ".nao" directory, read with the app key
            // from secure preferences. Any exception is logged and treated like an empty list,
            // which ends the start with false.
            try {
                if ( context.getExternalFilesDir(".nao") != null &&
                        PrefHelper.getSecure(context, "[logger]logs_app_key", null) != null )
                {
                    listUUIDs = NaoContext.getUuidList(
                            context.getExternalFilesDir(".nao").getAbsolutePath(),
                            PrefHelper.getSecure(context, "[logger]logs_app_key", null));
                }
            } catch (Exception e) {
                Log.alwaysWarn(tag, e.toString());
            }
            if (listUUIDs==null || listUUIDs.isEmpty()) {
                statusLog += " - UUID list is empty";
                return success;
            }
            List<ScanFilter> filters = new ArrayList<>();
            for (String uuidHex: listUUIDs) {
                Log.restricted(tag, ">>  "+uuidHex);
                // Each filter targets manufacturer data for company id 76, 23 bytes long, with the
                // UUID's 16 bytes copied to offsets 2 to 17. The mask is zero at offsets 0, 1 and
                // 18 to 22, so those bytes are not compared. Each UUID string must yield at least
                // 16 bytes (32 hex digits) or arraycopy throws.
                byte[] testUuid = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                System.arraycopy(hexToBytes(uuidHex), 0, testUuid, 2, 16);
                filters.add(new ScanFilter.Builder().setManufacturerData(76, //Apple Comp
                        testUuid, new byte[]{0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0}).build());
            }

            return startBackgroundScan(filters);
        } else
            return isBackgroundScanActive() && hasActiveListeners();
    }

    /**
     * Clears the stored receiver name and calls stopScan when a scanner is available (there is
     * none while Bluetooth is off). It then cancels the PendingIntent so the probe in
     * isBackgroundScanActive reports false, and disables the receiver component.
     */
    protected void stopBackgroundScan() {
        Log.writeToLog(tag,">> stopBackgroundScan");
        PrefHelper.put(context, "background_scan_receiver", "");

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if(!btAdapter.isEnabled()) {
            Log.writeToLog(tag,">> stopBackgroundScan: BLE disabled");
        }
        if(btAdapter.getBluetoothLeScanner()!=null) {
            Log.writeToLog(tag,">> stopBackgroundScan: stopScan(getBackgroundScanIntent())");
            btAdapter.getBluetoothLeScanner().stopScan(getScanPendingIntent());
        }
        getScanPendingIntent().cancel();
        unregisterBackgroundScanReceiver();
        isBackgroundScanActive();

    }

    public void unregisterBackgroundScanReceiver() {
        Log.logDebugLine(context,tag+" unregisterBackgroundScanReceiver");
        ComponentName receiver = new ComponentName(context, BackgroundScanReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void setExitTimeout(int seconds) {
        // Passes the seconds straight to the tracker's region window.
        beaconTracker.setRegionWindow(seconds);
    }

    public void stopMonitoringForOnSiteWakeUp() {
        // Stops the coverage service. On API 26 and later it then calls stopWakeUpBackgroundScan
        // with null and no force, which only prunes cleared references and stops the scan only
        // when hasActiveListeners is false.
        Log.restricted(tag, ">> stopMonitoringForOnSiteWakeUp");
        stopCoverageService(context);
        if (Build.VERSION.SDK_INT >= 26)
            stopWakeUpBackgroundScan(null,false);
    }
}
