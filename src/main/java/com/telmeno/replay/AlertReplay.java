package com.telmeno.replay;

import android.content.ContextWrapper;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOServiceManager;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NaoAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Location source based on a file containing alerts that will be emulated.
 */
public class AlertReplay extends LocationSource<NAOGeofencingListener> {

    private List<NaoAlert> alerts;

    /**
     * Constructor.
     *
     * @param listener geofencing listener
     * @param ctx      application context
     */
    public AlertReplay(NAOGeofencingListener listener, ContextWrapper ctx) {
        super(listener, ctx);
    }


    /**
     * Delay used to start the alert emulation.
     *
     * @return delay value
     */
    @Override
    public int getDelay() {
        // Values are in milliseconds: the first alert fires 3 s after start, then one fires every
        // 3 s.
        return 3000;
    }

    /**
     * Period used to repeat the alert emulation.
     *
     * @return period value
     */
    @Override
    public int getPeriod() {
        return 3000;
    }

    @Override
    public String getFileName() {
        return "alerts_emulator.json";
    }

    @Override
    protected TimerTask createTask() {
        return new AlertTask();
    }

    /**
     * Get number of alerts emulated by this object.
     *
     * @return number of alerts
     */
    public int getAlertCount() {
        return alerts.size();
    }

    /**
     * Fire next emulated alert.
     */
    public void fireNextAlert() {
        if (listener != null) {
            // This runs on the timer thread. The listener call is posted to the main-looper
            // handler, so it runs on the UI thread. Index is advanced here, so the next tick takes
            // the next alert.
            final NaoAlert alert = alerts.get(super.index++);
            Log.restricted("Fire alert ", alert.getName());
            Runnable command = new Runnable() {
                public void run() {
                    // The listener is checked again when the posted runnable actually runs.
                    if (listener != null)
                        listener.onFireNaoAlert(alert);
                }
            };
            handler.post(command);
        }
    }

    /**
     * Returns false and leaves alerts unchanged if the file cannot be parsed.
     */
    public boolean loadAlerts(){
        try {
            alerts = INAOServiceManager.parseAlertsFromFile(filePath, "");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }



    /**
     * Task in charge of emulating alerts retrieved from file.
     */
    public class AlertTask extends TimerTask {

        @Override
        public void run() {
            // A valid index fires an alert. Past the end, index wraps to 0, so the alerts loop
            // until stopped. A negative index, set by stop(), ends the task.
            if ((index >= 0) && (index < getAlertCount()))
                // fire alerts from file
                fireNextAlert();
            else if (index >= 0)
                index = 0;
            else
                stop();
        }
    }

    /**
     * Stop timer for emulation and clear data structures.
     */
    @Override
    public void stop() {
        cancelTimer();
        running = false;
        // -1 tells any task still queued on the timer to stop rather than fire.
        super.index = -1;
        alerts = null;
    }

    public void reportError(final String msg) {
        Runnable command = new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onError(NAOERRORCODE.GENERIC_ERROR, msg);
            }
        };
        handler.post(command);
        Log.alwaysError(AlertReplay.class.getName(), msg);
    }

    /**
     * Start replay of alerts and return the status of this replay.
     *
     * @return true if replay started
     */
    @Override
    public boolean start() {
        alerts = new ArrayList<NaoAlert>();
        loadAlerts();
        // A start while already running fails. The timer that is already scheduled keeps going.
        if (running) {
            reportError("ERROR : cannot start replay (object already in use)");
            Log.alwaysError(AlertReplay.class.getName(), "ERROR : cannot start replay (object already in use)");
            return false;
        }
        // Index is reset before scheduling, so the first tick fires alert 0.
        super.index = 0;
        if (!scheduleTimer()) {
            super.index = -1;
            alerts = null;
            return false;
        }
        running = true;
        Log.restricted(AlertReplay.class.getName(), "Replay of file " + filePath + " has started");
        return true;
    }
}
