/*
 * Runs on a periodic alarm to decide whether the device has left the beacon region. It first marks
 * regions not seen recently as lost, and stops background scanning if no listener is active. It
 * then either fires the region exit or keeps the check alarm scheduled while the device is inside.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.controllers.BackgroundScanController;

public class BeaconCheckLostAlarmReceiver extends BroadcastReceiver {
    private String logTag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.logDebugLine(context, logTag + "Check beacon lost >> inside: " + BackgroundScanController.isInsideBeaconRegion(context));
        Context appContext = context.getApplicationContext();

        BeaconStateStore beaconStateStore = new BeaconStateStore(appContext);
        RegionTracker regionTracker = new RegionTracker(beaconStateStore);
        BeaconLostAlarmScheduler scheduler = new BeaconLostAlarmScheduler(appContext);

        // Must run before shouldTriggerExit, which looks for regions in the lost state that this
        // step sets.
        regionTracker.expireStaleRegions();

        BackgroundScanController controller = new BackgroundScanController(appContext);
        if (!controller.hasActiveListeners()) {
            Log.logDebugLine(appContext, logTag + "Check beacon lost >> hasListeners: " + !controller.hasActiveListeners());
            controller.stopWakeUpBackgroundScan((ScanListener) null, true);
            return;
        }

        if (regionTracker.shouldTriggerExit()) {
            Log.logDebugLine(appContext, logTag + "Check beacon lost >> shouldTriggExitMonitoringRegion - isInsideMonitoringRegion: " + BackgroundScanController.isInsideBeaconRegion(appContext));
            if (BackgroundScanController.isInsideBeaconRegion(appContext)) {
                BeaconScanner.onExitRegion(appContext);
            }
        } else {
            if (BackgroundScanController.isInsideBeaconRegion(appContext)) {
                Log.logDebugLine(appContext, logTag + "Check beacon lost >> going to startSchedulingCheckExitJob");
                int dwellTime = regionTracker.getDwellTime();
                // -1 means no dwell time is stored, so the scheduler keeps its current period.
                if (dwellTime > -1) {
                    scheduler.setPeriodSeconds(dwellTime);
                }
                scheduler.scheduleCheck();
            } else {
                // Outside the region there is nothing to watch, so any pending check is cancelled.
                scheduler.cancelCheck();
            }
            return;
        }

        // Reached only after an exit was triggered; no further check is needed.
        scheduler.cancelCheck();
    }
}
