/*
 * Handles batched BLE scan results delivered by a background scan broadcast. When the intent
 * carries a callback type, it forwards the results to a scanner built by reflection from a class
 * name stored in preferences. When no class name is stored or no listener is active, it stops the
 * wake-up background scan instead.
 */
package com.telmeno.models;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.controllers.BackgroundScanController;

import java.util.ArrayList;

public class BackgroundScanReceiver extends BroadcastReceiver {

    // Creates the scanner whose class name was stored in the preferences
    private BeaconScanner instantiateWorker(String className, final Context context) {
        try {
            BeaconScanner beaconScanner = (BeaconScanner) Class.forName(className).newInstance();
            beaconScanner.initialize(context.getApplicationContext());
            return beaconScanner;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
        String scanRecievedClassName = PrefHelper.get(context, "background_scan_receiver", null);
        // -1 means the intent had no callback type extra, and the broadcast is ignored.
        if (callbackType != -1) {
            if (scanRecievedClassName != null && new BackgroundScanController(context).hasActiveListeners()) {
                BeaconScanner beaconScanner = instantiateWorker(scanRecievedClassName, context);
                if (beaconScanner == null) {
                    return;
                }

                // A missing results list ends the call without stopping the scan.
                ArrayList<ScanResult> scanResults = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);

                if (scanResults == null) {
                    return;
                }

                beaconScanner.onScanResults(callbackType, scanResults);
            } else {
                Log.restricted(getClass().getSimpleName(), "onReceive >> stopWakeUpBackgroundScan");
                new BackgroundScanController(context).stopWakeUpBackgroundScan((ScanListener) null, true);
            }
        }
    }
}
