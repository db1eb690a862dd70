/*
 * Runs a Bluetooth LE scan and turns each advertisement into a measurement (device address, RSSI,
 * time, raw scan record) added through addMeasurement, then asks messageHandler for a delivery
 * with message 1 when isDeliveryDue allows. startSensorImpl calls launchScan2, which uses the
 * legacy startLeScan below API 21 and otherwise startBleScan, which posts startScan onto the
 * looper thread with the shared scanCallback that stopScan2 later passes back to stop it. Scan
 * errors lead to a full reset() or a scan-only resetBleScan. In VERY_LOW power mode,
 * scheduleTimeDown and scheduleTimeUp alternate pause and resume using the timeDown and timeUp
 * options, measured in seconds. Results from a separate background scan arrive through the
 * ScanListener callbacks and are used only while the foreground scan is silent.
 */
package com.telmeno.sensor;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.telmeno.helpers.Log;
import com.telmeno.models.ScanListener;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import com.telmeno.naosdk.controllers.BackgroundScanController;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Class driving launch of Bluetooth sensor
 */

public class BleSensor extends BaseSensor implements BluetoothAdapter.LeScanCallback, ScanListener {

    /**
     * Set to true on the main thread once a result is handled, and back to false in
     * finalizeBleSensors, so the first-measurement log appears again after each restart.
     */
    boolean hasMeasurement = false;
    /**
     * Tracks whether onScanResult2 is feeding background results, so its start message is logged
     * once for each stretch of background collection.
     */
    boolean backgroundCollecting = false;

    private ScanCallback scanCallback;
    /**
     * Passed to ScanSettings on every startBleScan; nothing in this class changes it from low
     * latency.
     */
    private int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
    /**
     * Marks which half of the VERY_LOW duty cycle has a timer queued. Each delayed runnable acts
     * only if its own flag is still set, and startBleScan reads both flags to avoid starting a
     * second cycle.
     */
    private boolean timeDownPending = false;
    private boolean timeUpPending = false;

    public BleSensor(ContextWrapper contextWrapper, ISensorObserver observer)
    {
        super(contextWrapper, observer);
        tag = "[BLE]";
    }

    private final static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Reads the "timeDown" option, later multiplied by 1000 to get a delay in milliseconds.
     * Returns 0 when config is null, the options are empty or the key is absent; a non-numeric
     * value throws NumberFormatException from Long.valueOf.
     */
    private long getTimeDown() {
        long localVar = 0;
        if (config != null && !config.getOptions().isEmpty()) {
            String timeDown = config.getOptions().get("timeDown");
            if (timeDown != null) {
                localVar = Long.valueOf(timeDown);
            }
        }
        return localVar;
    }

    /**
     * Lazily creates the scan callback used to start and stop the BLE scan
     *
     * @return ScanCallback
     */
    private ScanCallback getScanCallback() {
        // Built once and reused, because stopScan needs the same callback instance that startScan
        // registered, or the running scan is not stopped.
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {
                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    // startBleScan sets a report delay of 0, so results come one at a time through
                    // onScanResult; batches are only logged.
                    Log.alwaysWarn(tag, "BLE Scan : onBatchScanResults ..........................");
                }

                @Override
                public void onScanFailed(final int code) {
                    Log.alwaysWarn(tag, "BLE Scan : onScanFailed with code : " + code);
                    Log.logDebugLine(context, tag + " >> onScanFailed >> errorCode: " + code);
                    // A registration failure on API 24+ posts a full reset() after 1000 ms. That
                    // code matches neither branch below, so nothing else runs for it.
                    if (code == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED && Build.VERSION.SDK_INT >= 24) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reset();
                            }
                        }, 1000);
                    }
                    // An already-started scan on API 24+ gets a stop and restart of the scan
                    // alone, while an internal error resets the whole sensor.
                    if (code == SCAN_FAILED_ALREADY_STARTED && Build.VERSION.SDK_INT >= 24) {
                        resetBleScan();
                    } else if (code == SCAN_FAILED_INTERNAL_ERROR) {
                        reset();
                    }
                }

                @Override
                public void onScanResult(int callbackType, final ScanResult result) {
                    // Checked on the callback thread before the post, so a second result that
                    // arrives before the first post runs can log again.
                    if (!hasMeasurement) {
                        Log.alwaysWarn(tag, "BLE Scan : success, first measurement received from the sensor");
                        Log.logDebugLine(context, tag + ">> BLE Scan : success, first measurement received from the sensor");
                    }
                    // Posted to the main handler so these fields and the collector are written
                    // from one thread, in the same order as onLeScan's updates.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            hasMeasurement = true;
                            // onScanResult2 reads this to decide whether background results are
                            // needed.
                            lastMeasurementTime = System.currentTimeMillis();
                            String deviceId = result.getDevice().getAddress();
                            long time = System.currentTimeMillis();
                            addMeasurement(deviceId, result.getRssi(), time, result.getScanRecord().getBytes());
                            // Any queued message 1 is removed before a new one is sent, so at most
                            // one delivery request waits in the queue.
                            if (isDeliveryDue(time) && messageHandler != null) {
                                messageHandler.removeMessages(1);
                                messageHandler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
            };
        }
        return scanCallback;
    }

    /**
     * Same as getTimeDown for the "timeUp" option: 0 when it is missing, and a
     * NumberFormatException when it is not a number.
     */
    private long getTimeUp() {
        long localVar = 0;
        if ( config != null && !config.getOptions().isEmpty() ) {
            String timeUp= config.getOptions().get("timeUp");
            if (timeUp != null) {
                localVar = Long.valueOf(timeUp);
            }
        }
        return  localVar;
    }

    private boolean isApi31OrLater() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /**
     * Tries up to three times and sleeps 500 ms on the calling thread after each failed try, so a
     * full failure blocks for about 1.5 s. Below API 21 it stops the legacy scan before starting
     * it, which clears an earlier registration of this callback.
     */
    private boolean launchScan2() {
        boolean ret = false;
        if (bluetoothAdapter == null) {
            Log.alwaysWarn(tag, "BLE Sensor launchScan(): bluetooth is null !!");
            return false;
        }
        for (int i = 0; !ret && i < 3; i++) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                bluetoothAdapter.stopLeScan(this);
                ret = bluetoothAdapter.startLeScan(this);
            } else {
                ret = startBleScan();
            }
            if (!ret) {
                Log.alwaysWarn(tag, "BLE Sensor launchScan(): didnt suceed in start scan, new try...");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (ret)
            Log.alwaysWarn(tag, "BLE Sensor launchScan(): scan launched !");
        else
            Log.alwaysWarn(tag, "BLE Sensor launchScan(): failed to launch scan");

        return ret ;
    }


    /**
     * Returns true once the start is posted, not once the scanner is running; errors after that
     * arrive asynchronously in onScanFailed.
     */
    private synchronized boolean startBleScan()
    {
        Log.restricted(tag, "startBleScan >> mode" + powerLevel);
        // On API 31+ scanning needs the BLUETOOTH_SCAN runtime permission; without it the method
        // returns false and launchScan2 tries again.
        if (isApi31OrLater()) {
            Context context1 = context.getApplicationContext();
            if (context1.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return false; // stop the scan
            }
        }
        final ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();

        settingsBuilder.setScanMode(scanMode);
        // A report delay of 0 delivers every result right away through onScanResult instead of
        // batching.
        settingsBuilder.setReportDelay(0);

        settingsBuilder.build();

        // Callback type and match mode can only be set from API 23.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);

        }
        final ScanCallback callback = getScanCallback();
        try {

            Log.logDebugLine(context, tag + "startScan (" + callback + ") with filter size: " + scanFilters.size());
            // startScan runs on the looper thread. The adapter is checked again there because
            // Bluetooth may be turned off between posting and running.
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        final BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
                        if (scanner != null) {
                            Log.restricted("", "startBleScan with filter size: " + scanFilters.size());
                            // build() is called inside the runnable, so the settings include the
                            // API 23 options set above.
                            scanner.startScan(scanFilters, settingsBuilder.build(), callback);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.alwaysWarn(tag, "Enable to start Ble Sensor: " + e.toString());
            return false;
        }

        // In VERY_LOW mode while not enabled, the first call with no timer pending starts the
        // cycle with a time-down phase. Example: timeDown=10 and timeUp=5 give 10 s paused and 5 s
        // scanning, repeated. While a time-down is pending the call returns at once, and a pending
        // time-up also ends in true.
        if (powerLevel == PowerLevel.VERY_LOW && !enabled) {
            if (!timeDownPending && !timeUpPending) {  // check both initial situations at the same time (pause or resume)
                scheduleTimeDown();
            } else if (timeDownPending) { // If ble is already scheduled for "timeDown", return true
                return true;
            }

        } else if (Build.VERSION.SDK_INT < 24 && restartScan ) {
            restartScanDelayed();
        }
        return true;
    }

    /**
     * One-shot timer on workHandler, 1,800,000 ms long, that resets the sensor if it is still
     * running outside VERY_LOW. stopScan2 clears workHandler's queue, which cancels it.
     */
    private void scheduleSensorReset() {
        if (workHandler != null) {
            workHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRunning() && powerLevel != PowerLevel.VERY_LOW) {
                        android.util.Log.d(tag, "resetSensorAfterPeriod");
                        reset();
                    }
                }
            }, 30 * 60 * 1000); //30 minutes
        }
    }

    /**
     * Removes every callback queued on workHandler, including the 30-minute reset, and stops the
     * scan only while the adapter is enabled.
     */
    private synchronized void stopScan2()
    {
        if(workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }
        if ( bluetoothAdapter != null && bluetoothAdapter.isEnabled() ) {
            // This needs a callback that was created earlier. Exceptions thrown by the scanner
            // while Bluetooth changes state are caught: two kinds are logged and
            // NullPointerException is dropped without a log.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    bluetoothAdapter.getBluetoothLeScanner() != null
                    && scanCallback != null) {
                try {
                    Log.logDebugLine(context, tag + "stopScan callback (" + scanCallback + ")");
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                } catch (IllegalArgumentException e1)
                {
                    Log.alwaysWarn(tag, tag + "can't stop scan ble (bluetooth.getBluetoothLeScanner().stopScan)");
                } catch (NullPointerException e2) {

                } catch (IllegalStateException e3) {
                    Log.alwaysWarn(tag, tag + "can't stop scan ble (bluetooth.getBluetoothLeScanner().stopScan)");
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                bluetoothAdapter.stopLeScan(this);
            }
        }
    }

    @Override
    public void onScanStarted(){
        // The listener's start event pauses the sensor and onScanStopped resumes it; the log text
        // is kept as written.
        Log.restricted(tag, " >> onExitCoverage");
        pause();
    }

    @Override
    public void onScanResult2(ScanResult result){
        // A background result is used only when the last foreground measurement is more than 20000
        // ms old and status is 2 or 3. Example: last measurement at t=0 and a result at 25000
        // means it is collected; a result at 15000 is dropped and clears backgroundCollecting.
        long now = System.currentTimeMillis();
        // only collect background results when no scan measurement arrived for 20 sec
        if (now - lastMeasurementTime > 20000 &&(status == 2 || status == 3)) {
            addMeasurement(result.getDevice().getAddress(), result.getRssi(), now, result.getScanRecord().getBytes());
            if (!backgroundCollecting) {
                backgroundCollecting = true;
                Log.writeToLog(tag, "onNewMeasurements >> start collecting data from Background scan");
                Log.logDebugLine(context, tag + " onNewMeasurements >> collecting data from Background scan");
            }
            if (isDeliveryDue(now) && messageHandler != null) {
                // Feed the message queue (trigger data delivery)
                Log.restricted(tag, "*************** MSG_READY_TO_SEND");
                messageHandler.removeMessages(1);
                messageHandler.sendEmptyMessage(1);
            }
        }
        else {
            if (backgroundCollecting) {
                backgroundCollecting = false;
            }
        }
    }


    @Override
    public void setScanFilters(List<String> macFilters) {
        // Replaces the filter list. Valid addresses are upper-cased and dashes become colons, so
        // "aa-bb-cc-dd-ee-ff" gives "AA:BB:CC:DD:EE:FF". The new filters take effect at the next
        // startBleScan, for example through resetBleScan. Below API 21 the list is left empty.
        scanFilters.clear();
        if (scanFilters == null) {
            Log.alwaysWarn(tag, "Scan filter not initialized: unable to set filer");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (String macAddress : macFilters) {
                if(isValidMacAddress(macAddress))
                  scanFilters.add(new ScanFilter.Builder().setDeviceAddress(macAddress.toUpperCase().replace('-', ':')).build());
                }
            }
            else
                Log.alwaysWarn(tag, "cannot set scan filter before API 21");
        }
    }

    /**
     * The result comes from the regex on the original string. It accepts six groups of two hex
     * digits, each separator ':' or '-' on its own, so mixed separators such as
     * "AA:BB-CC:DD:EE:FF" pass. The ^ and $ anchors make find() test the whole string.
     */
    public boolean isValidMacAddress(String macAddress){
        String strippedAddress = macAddress.replaceAll("[^a-fA-F0-9]", "");
        String regex = "^([a-fA-F0-9]{2}[:-]){5}[a-fA-F0-9]{2}$";
        return Pattern.compile(regex).matcher(macAddress).find();
    }

    @Override
    public void onScanStopped(){
        // Resumes the sensor when the listener reports this event.
        Log.restricted(tag, " >> onEnterMonitoringRegion");
        resume();
    }

    @Override
    protected synchronized boolean startSensorImpl() {
        // The collector and both timestamps are reset, so the 20-second background rule counts
        // from this start. It fails when there is no adapter or all three launch tries fail. On
        // success status becomes 2, and on API 24+ the 30-minute reset is armed.
        collector.clear();
        startTimestamp = System.currentTimeMillis();
        lastMeasurementTime=System.currentTimeMillis();

        if(bluetoothAdapter==null)
        {
            Log.alwaysWarn(tag, "BLE Sensor BluetoothAdapter.getDefaultAdapter() is null");
            return false;
        }

        if(launchScan2()){
            setStatus(2);
            if (Build.VERSION.SDK_INT > 23) scheduleSensorReset();
            return true;
        }
        return false;
    }

    @Override
    public void onScanFailed2(){
            // This callback and onBatchReady only log.
            Log.restricted(tag, " >> onExitMonitoringRegion");
    }

    @Override
    public void onBatchReady(){
        Log.restricted(tag, " >> onEnterCoverage");

    }

    @Override
    protected void finalizeBleSensors() {
        // Stops whichever scan API is in use, clears hasMeasurement and the collector under the
        // collector's lock, and drops all workHandler callbacks. On API 26+ the background wake-up
        // scan is stopped only when background detection is off and the sensor is not enabled.
        Log.restricted(tag, ">> finalizeBleSensors");
        if (bluetoothAdapter != null)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                bluetoothAdapter.stopLeScan(this);
            } else {
                stopScan2();
            }
        hasMeasurement = false;

        synchronized (collector)
        {
            collector.clear();
        }
        workHandler.removeCallbacksAndMessages(null);
        // Stop the background scan when background detection is not applicable anymore
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isBackgroundDetection() && !enabled) {
            BackgroundScanController backgroundScanController = new BackgroundScanController(this.context);
            backgroundScanController.stopWakeUpBackgroundScan(this, false);
        }
    }

    @Override
    public boolean isRunning() {
        // Only status 2 counts as running; status 3 is accepted elsewhere for restarts and
        // background results.
        return status == 2;
    }

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // The legacy callback used below API 21. It follows the same main-thread measurement and
        // delivery path as onScanResult, without the first-measurement log.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hasMeasurement = true;
                String deviceId = device.getAddress();
                long time = System.currentTimeMillis();
                addMeasurement(deviceId, rssi, time, scanRecord);
                if (isDeliveryDue(time) && messageHandler != null) {
                    // Feed the message queue (trigger data delivery)
                    messageHandler.removeMessages(1);
                    messageHandler.sendEmptyMessage(1);

                }
            }
        });
    }

    protected void restartScanDelayed()
    {
        // Posted on the looper thread. Below API 24, startBleScan calls this again after each
        // restart, so while restartScan is set the scan restarts every restartDelay milliseconds.
        new Handler(looper).postDelayed(new Runnable() {
            @Override
            public void run() {
                resetBleScan();
            }
        }, restartDelay);
    }

    /**
     * Fully restart a scan for BLE in case a new criteria are changed (powerLevel, scanFilter, etc.)
     */
    public void resetBleScan() {
        // Works only on API 21+. It restarts only when status is 2 or 3, so a stopped sensor stays
        // stopped, and the result of startBleScan is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.logDebugLine(context, tag + "resetBleScan >> mode: " + powerLevel);
            try {
                stopScan2();
            } catch (Exception e) {
                Log.alwaysWarn(tag, "Internal Android exception scanning for beacons");
            }
            if (status == 2 || status == 3)
                startBleScan();
        }
    }


    @Override
    public void setPowerMode(TSENSORPOWERMODE mode) {
        // HIGH sets full power and restarts the scan on API 24+. LOW becomes VERY_LOW only when
        // both timeDown and timeUp are positive: timeDown=10 with timeUp=0 gives LOW and no
        // restart. Any mode that leaves powerLevel at VERY_LOW restarts the scan so the duty cycle
        // can begin.
        Log.alwaysWarn(tag,"set Power Mode from native : "+ mode);
        if(mode == TSENSORPOWERMODE.HIGH) {
            powerLevel = PowerLevel.HIGH;
            if (Build.VERSION.SDK_INT >= 24) {
                resetBleScan();
            }

        }
        else if(mode==TSENSORPOWERMODE.LOW){
            powerLevel = getTimeDown() > 0 && getTimeUp() > 0 ? PowerLevel.VERY_LOW : PowerLevel.LOW;
        }
        if (Build.VERSION.SDK_INT >= 24 && powerLevel == PowerLevel.VERY_LOW) {
            resetBleScan();
        }
    }

    /**
     * Switching ON Ble sensor
     * {@link BaseSensor#start()}
     */
    @Override
    public void start(){
        // After the base start, an enabled sensor stops here. Otherwise background detection is
        // switched on and control code 0 is sent through onControl; stop sends code 1 the same
        // way.
        super.start();
        if (enabled) return;
        backgroundDetection = true;
        onControl(0, 0);
    }

    /**
     * Switching OFF a Ble Sensor
     * {@link BaseSensor#stop()}
     */
    @Override
    public void stop() {
        super.stop();
        if (enabled) return;
        backgroundDetection = false;
        onControl(1, 0);
    }

    @Override
    public void setConfigParam(SensorConfigParam config) {

    }

    public void scheduleTimeDown() {
        // The flag is set even when background detection is off, and then startBleScan returns
        // early instead of starting a new cycle. With timeDown=0 the switch to time-up is posted
        // with no delay.
        Log.restricted(tag, "scheduleTimeDown");
        long timeDown = getTimeDown();
        timeDownPending = true;
        if (isBackgroundDetection()) {
            pause();
            new Handler(looper).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (timeDownPending) {
                        timeDownPending =false;
                        scheduleTimeUp();
                    }
                }
            }, timeDown*1000);
        }
    }

    public void scheduleTimeUp() {
        // Mirror of scheduleTimeDown: it resumes scanning, and after timeUp seconds it starts the
        // next time-down if timeUpPending is still set.
        Log.restricted(tag, "scheduleTimeUp >> isTimeUp && isBleStartPending()" + timeUpPending + " && " + isBackgroundDetection());
        long timeUp = getTimeUp();
        timeUpPending = true;
        if (isBackgroundDetection()) {
            resume();
            new Handler(looper).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (timeUpPending) {
                        timeUpPending = false;
                        scheduleTimeDown();
                    }
                }
            }, timeUp*1000);
        }
    }
}
