/*
 * Follows Bluetooth adapter state changes to keep the wake-up background scan in step. When
 * Bluetooth is turning off it stops the scan, and when Bluetooth is on again it restarts it. Both
 * happen only while listeners are active and on Android 8.0 (API 26) or later, and other states
 * are ignored.
 */
package com.telmeno.models;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.controllers.BackgroundScanController;

public class RegisterBackgroundScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Defaults to BluetoothAdapter.ERROR when the extra is missing, which matches no case in
        // the switch below.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            BackgroundScanController controller = new BackgroundScanController(context);
            Log.restricted(getClass().getSimpleName(), "Action: " + action + ", State: " + state + " >> listeners ? " +  controller.hasActiveListeners());
            switch (state) {
                case BluetoothAdapter.STATE_TURNING_OFF:
                    if (controller.hasActiveListeners()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            controller.stopWakeUpBackgroundScan((ScanListener) null, true);
                        }
                    }
                    break;
                case BluetoothAdapter.STATE_ON:
                    if (controller.hasActiveListeners()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            controller.startWakeUpBackgroundScan((ScanListener) null);
                        }
                    }
                    break;
            }
        }
    }
}
