/*
 * Turns batches of Bluetooth LE scan results into beacon region entry and exit handling.
 * onScanResults extracts an iBeacon UUID from each advertisement, passes all-matches results to
 * the listeners held by BackgroundScanController, and asks RegionTracker whether the UUID is an
 * entry or whether an exit should fire. Entry stores the inside flag in preferences, may start the
 * coverage service and schedules the lost-beacon alarm; exit clears the flag, may start the
 * coverage service with true and calls each listener. initialize must run first, since it sets the
 * context, tracker and alarm that the other instance methods use.
 */
package com.telmeno.models;

import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.controllers.AndroidCoverageService;
import com.telmeno.naosdk.controllers.BackgroundScanController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BeaconScanner {

    private final String tag = BeaconScanner.class.getName();
    private Context context;
    private RegionTracker tracker;
    private BeaconLostAlarmScheduler lostAlarm;

    final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Returns null when the result carries no scan record, so onScanResults skips it.
     */
    private String parseScanResult(ScanResult scanResult){
        if (scanResult.getScanRecord() == null)
            return null;
        return parseIBeaconUuid(scanResult.getScanRecord().getBytes());
    }
    /**
     * Each byte becomes two uppercase hex digits, high nibble first; masking with 0xff stops
     * negative bytes from sign-extending, so (byte)0xA5 gives "A5".
     */
    private static String toHex(byte[] buf) {
        char[] str = new char[buf.length * 2];
        for (int x = 0; x < buf.length; ++x) {
            int y = buf[x] & 0xff;
            str[x * 2] = HEX_DIGITS[y >>> 4];
            str[x * 2 + 1] = HEX_DIGITS[y & 0xf];
        }
        return new String(str);
    }
    private void onEnterRegion() {
        Log.writeToLog(tag, ">> handleEnterMonitoringRegion");

        PrefHelper.put(context, "inside_beacon_region", true);

        // If the listener list is null and the new controller has no active listeners, the wake-up
        // scan is stopped and the method returns before the coverage service and alarm steps.
        if(BackgroundScanController.getListeners() != null) {
            for (WeakReference<ScanListener> listener : BackgroundScanController.getListeners()) {
                ScanListener scanListener = listener.get();
                if (scanListener != null) scanListener.onScanStopped();
            }
        }
        else {
            BackgroundScanController scan = new BackgroundScanController(context);
            if(!scan.hasActiveListeners()){
                scan.stopWakeUpBackgroundScan(null, true);
                return;
            }
        }

        // The coverage service is started with false only while hasTriggeredEnterCoverage is false
        // and a wake-up notifier is set.
        if (!AndroidCoverageService.hasTriggeredEnterCoverage()) {
            if (BackgroundScanController.getWakeUpNotifier(context) != null) {
                Log.restricted(tag, "handleEnterMonitoringRegion >> startAndroidCoverageService");
                BackgroundScanController.startCoverageService(context, false);
            }
        }
        // start the regular (lost) alarm scheduler
        int minGap = tracker.getDwellTime();
        // A negative dwell time keeps the scheduler's current period, 90 s unless changed earlier.
        if(minGap > -1)
            lostAlarm.setPeriodSeconds(minGap);
        lostAlarm.scheduleCheck();
    }

    /**
     * Static, so it needs only a context; it starts the coverage service with true when a notifier
     * is set and calls onScanFailed2 on each listener still referenced.
     */
    public static void onExitRegion(Context context) {
        Log.writeToLog("WakeUpControllerReceiver", ">> handleExitMonitoringregion");

        PrefHelper.put(context, "inside_beacon_region", false);

        Log.restricted("WakeUpControllerReceiver", "handleExitMonitoringRegion >> notifier: " +
                (BackgroundScanController.getWakeUpNotifier(context) != null) + ", listeners: " + BackgroundScanController.getListeners().size());
        if (BackgroundScanController.getWakeUpNotifier(context) != null) {
            BackgroundScanController.startCoverageService(context, true);
        }

        if (BackgroundScanController.getListeners().size() > 0) {
            for (WeakReference<ScanListener> listener: BackgroundScanController.getListeners()) {
                ScanListener scanListener = listener.get();
                if (scanListener != null) scanListener.onScanFailed2();
            }
        }
    }



    /**
     * Synchronized, so overlapping batches reach the tracker one at a time. Results without an
     * iBeacon UUID are skipped, and only CALLBACK_TYPE_ALL_MATCHES results reach listeners and the
     * tracker.
     */
    public synchronized void onScanResults(int callbackType, ArrayList<ScanResult> scanResults) {

        for (ScanResult result: scanResults) {
            String uuid = parseScanResult(result);

            if(uuid == null)
                continue;

            Log.restricted(tag, "onScanResult: " + uuid);

            if (callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES) {

                if(BackgroundScanController.getListeners() != null) {
                    for (WeakReference<ScanListener> listener : BackgroundScanController.getListeners()) {
                        ScanListener scanListener = listener.get();
                        if (scanListener != null) scanListener.onScanResult2(result);
                    }
                }

                // A true trackEntry means entry; otherwise exit fires only when expireStaleRegions
                // returns true and shouldTriggerExit also returns true.
                if (tracker.trackEntry(uuid, System.currentTimeMillis())) {
                    // entered region
                    onEnterRegion();
                } else if(tracker.expireStaleRegions()){
                    if(tracker.shouldTriggerExit()) {
                        onExitRegion(context);
                    }
                }
            }
        }
    }


    /**
     * Returns the 16-byte UUID as 32 uppercase hex characters, or null for null data, no marker or
     * too few bytes.
     */
    public String parseIBeaconUuid(byte[] data) {
        String uuid = null;
        boolean found_IBeacon = false;

        if (data == null) return null;

        // search for the iBeacon matching bytes (0x02, 0x15)
        // with a one-byte offset since length is variable
        int p = 0;
        // The 0x02 0x15 marker is tested at indexes p+2 and p+3 for p from 2 to 5; the p+3 <
        // length bound keeps those reads inside the array.
        for(p = 2; p <= 5 && p + 3 < data.length; p++) {
            if((data[p+2] & 0xFF) == 0x2 && (data[p+3] & 0xFF) == 0x15) {
                found_IBeacon = true;
                break;
            }
        }
        if (!found_IBeacon) return null;
        // UUID, major and minor end at index p+23, so with the marker found at p = 5 the record
        // needs at least 29 bytes.
        if (data.length < p + 24) return null;

        byte[] uuidBytes = new byte[16];
        // UUID bytes start right after the marker, at p+4.
        System.arraycopy(data, p+4, uuidBytes, 0, 16);
        String hexString = toHex(uuidBytes);

        // the UUID as hex
        uuid = hexString.substring(0,32) ;

        // major and minor bytes are read but not part of the result
        byte majorHigh = data[p + 20];
        byte majorLow = data[p + 21];
        byte minorHigh = data[p + 22];
        byte minorLow = data[p + 23];

        return uuid;
    }


    /**
     * Must run before onScanResults; RegionTracker, its BeaconStateStore and the alarm scheduler
     * are all built on the given context.
     */
    public void initialize(Context context) {
        this.context = context;
        tracker = new RegionTracker(new BeaconStateStore(context));
        lostAlarm = new BeaconLostAlarmScheduler(context);
    }
}
