package com.telmeno.naosdk.managers;

import android.content.ContextWrapper;
import android.os.Handler;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISensorRequestListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;

/**
 * Passes the engine's sensor requests to the app's sensors listener, on the given handler.
 */
public class CoverageManager extends ISensorRequestListener {
    private final Handler handler;
    private final NAOSensorsListener listener;
    private final ContextWrapper context;

    public CoverageManager(Handler handler, NAOSensorsListener listener, ContextWrapper context) {
        this.handler = handler;
        this.listener = listener;
        this.context = context;
    }

    private void post(final String request, final Runnable runnable) {
        Log.logDebugLine(context, "[SENSORS] " + request);
        if (listener != null) {
            handler.post(runnable);
        }
    }

    @Override
    public void requiresCompassCalibration() {
        post("requiresCompassCalibration", new Runnable() {
            @Override
            public void run() {
                listener.requiresCompassCalibration();
            }
        });
    }

    @Override
    public void requiresWifiOn() {
        post("requiresWifiOn", new Runnable() {
            @Override
            public void run() {
                listener.requiresWifiOn();
            }
        });
    }

    @Override
    public void requiresBLEOn() {
        post("requiresBLEOn", new Runnable() {
            @Override
            public void run() {
                listener.requiresBLEOn();
            }
        });
    }

    @Override
    public void requiresLocationOn() {
        post("requiresLocationOn", new Runnable() {
            @Override
            public void run() {
                listener.requiresLocationOn();
            }
        });
    }
}
