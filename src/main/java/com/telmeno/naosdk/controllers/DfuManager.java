/*
 * Runs Nordic DFU firmware updates on beacons, one controller per device address, and relays
 * completion, failure and progress to a BeaconConfClient. startDfu launches DfuService and stores
 * its controller. The shared progress listener receives the library's callbacks and retries failed
 * updates on the main thread a limited number of times before reporting an error. setContext must
 * come before registerProgressListener or startDfu, since both use the context and retries use the
 * handler it creates. setConfClient must come before any callback arrives.
 */
package com.telmeno.naosdk.controllers;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.fota.service.BeaconConfClient;
import com.telmeno.naosdk.gatt.DfuService;

import java.util.HashMap;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DfuManager {

    /**
     * Created lazily on the first getInstance call.
     */
    private static DfuManager instance;
    private static String TAG = "DfuServiceController";
    private String firmwarePath;
    private Handler handler;
    private Context context;
    private BeaconConfClient confClient;
    /**
     * Keyed by device address. A new startDfu for the same address replaces the entry.
     */
    private HashMap<String, DfuServiceController> dfuControllers = new HashMap<>();
    /**
     * Firmware path per address, used by retries. firmwarePath holds the most recent path of any
     * device and is used when an address has none.
     */
    private HashMap<String, String> firmwarePaths = new HashMap<>();
    private static final int MAX_DFU_RETRIES = 3;
    /**
     * Retries already made per address. It is cleared on completion, on abort and on a final
     * error.
     */
    private HashMap<String, Integer> dfuRetries = new HashMap<>();

    public final static DfuManager getInstance(){
        if (instance == null){
            instance = new DfuManager();
        }
        return instance;
    }

    public void registerProgressListener(){
        Log.alwaysWarn("b", "registerProgressListener : ");
        DfuServiceListenerHelper.registerProgressListener(context, progressListener);
    }

    public void setConfClient(BeaconConfClient confClient){
        this.confClient = confClient;
    }

    public void setContext(Context context){
        Log.alwaysWarn("b", "setContext : "+context.toString());
        this.context = context;
        handler = new Handler(this.context.getMainLooper());
    }

    public void abortDfu(String deviceAddress){
        // Only a device that has had startDfu called can be aborted. Any other address is ignored.
        if (dfuControllers.get(deviceAddress) != null){
            dfuControllers.get(deviceAddress).abort();
        }
    }

    public synchronized void startDfu(final String deviceAddress, final String deviceName, String path){
        this.firmwarePath = path;
        firmwarePaths.put(deviceAddress, path);
        // Packet receipt notifications are on only below API 23. 12 is the
        // packets-per-notification value.
        final boolean packetsReceiptNotificationsEnabled = Build.VERSION.SDK_INT < 23;

        final DfuServiceInitiator starter = new DfuServiceInitiator(deviceAddress)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(packetsReceiptNotificationsEnabled)
                .setPacketsReceiptNotificationsValue(12)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // The update runs without a foreground service and without a notification, using the zip
        // at the given file path rather than a URI.
        starter.setForeground(false);
        starter.setDisableNotification(true);
        starter.setZip(null, path);

        final DfuServiceController controller = starter.start(context, DfuService.class);
        dfuControllers.put(deviceAddress, controller);
    }

    private final DfuProgressListener progressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            Log.alwaysWarn(TAG, "onDeviceConnecting : "+ deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            Log.alwaysWarn(TAG, "onDeviceDisconnecting : "+ deviceAddress);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            Log.alwaysWarn(TAG, "onDfuAborted : "+ deviceAddress);
            dfuRetries.remove(deviceAddress);
            confClient.onDfuError(deviceAddress);

        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            Log.alwaysWarn(TAG, "onDfuCompleted : "+ deviceAddress);
            dfuRetries.remove(deviceAddress);
            confClient.onDfuComplete(deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            Log.alwaysWarn(TAG, "onDfuProcessStarting : "+ deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            Log.alwaysWarn(TAG, "onEnablingDfuMode : "+ deviceAddress);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            Log.alwaysWarn(TAG, "onError : "+ deviceAddress+ " --> "+message);
            Integer retries = dfuRetries.get(deviceAddress);
            // Retry trace: the first error stores 1, then 2 and 3. On the fourth error retries is
            // 3, no longer below MAX_DFU_RETRIES, so the error is reported. A "DFU CHARACTERISTICS
            // NOT FOUND" message, in any letter case, is reported at once without retrying.
            if (!message.equalsIgnoreCase("DFU CHARACTERISTICS NOT FOUND") && (retries == null || retries < MAX_DFU_RETRIES)) {
                // retry the update after a short delay, a few times
                dfuRetries.put(deviceAddress, retries == null ? 1 : retries + 1);
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        String retryPath = firmwarePaths.get(deviceAddress);
                        // The retry restarts with an empty device name, running on the main looper
                        // after 2000 ms.
                        startDfu(deviceAddress, "", retryPath != null ? retryPath : firmwarePath);
                    }
                };
                handler.postDelayed(task, 2000);
            } else {
                dfuRetries.remove(deviceAddress);
                confClient.onDfuError(deviceAddress);
            }
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            Log.alwaysWarn(TAG, "onFirmwareValidating : "+ deviceAddress);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed,
                                      final float avgSpeed, final int currentPart, final int partsTotal) {

            Log.alwaysWarn(TAG, "onProgressChanged : "+ deviceAddress+ "("+percent+"%)");
            // Only the percentage is forwarded. Speeds and part counts are logged nowhere and
            // dropped.
            confClient.onDfuProgress(deviceAddress, percent);
        }
    };
}
