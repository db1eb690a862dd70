/*
 * Gives a logging tool a facade over the shared service. Each public operation is queued on a
 * single-thread executor, so operations run one at a time, in the order they were submitted, off
 * the caller's thread. Each task first checks that the service context is available and otherwise
 * reports GENERIC_ERROR through onError to the logger listener. The constructor starts the service
 * and builds a CoverageManager for sensor events. configureLogging can register this object as an
 * internal client and stopClient unregisters it; once registered, it passes error callbacks and
 * translated BLE lists straight to the logger listener.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.Log;

import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.naosdk.api.IMeasureLogger;
import com.telmeno.naosdk.api.INAOInternalClient;
import com.telmeno.naosdk.api.INAOSyncListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.LoggerBeaconData;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NaoLoggerProvider extends INAOInternalClient {

    private Handler handler;

    /**
     * These two fields alone decide getMonitoredSensors. setSensorsEnabled does not change them;
     * it goes to the sensors manager instead.
     */
    private boolean wifiEnabled = false;
    private boolean bleEnabled = true;

    private LoggerNaoLocationListener listener;

    private ContextWrapper contextWrapper;

    /**
     * A single thread keeps queued operations in submission order, so a stop never overtakes an
     * earlier start.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private CoverageManager sensorsListener;

    public NaoLoggerProvider(Context aContext, Class<?> serviceClass, LoggerNaoLocationListener loggerlistener,
                             Handler handler, NAOSensorsListener sensorListener) {

        this.handler = handler;
        this.listener = loggerlistener;
        this.contextWrapper = new ContextWrapper(aContext);
        // The service is started before the CoverageManager is built around the wrapped context.
        NaoServiceManager.startService(aContext, serviceClass);
        sensorsListener = new CoverageManager(this.handler, sensorListener, contextWrapper);
    }

    private void registerClient(String apiKey) {
        // Dereferences the context without a check, so it is called only from queued tasks after
        // isNaoContextAvailable succeeds.
        NaoServiceManager.getService().getNaoContext().serviceManager.registerInternalClient(this, apiKey, sensorsListener);
    }

    private void unregisterClient() {
        NaoServiceManager.getService().getNaoContext().serviceManager.unregisterInternalClient(this);
    }

    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    // The service manager is started only when hasServiceClients returns false;
                    // otherwise the task does nothing.
                    if (!NaoServiceManager.getService().getNaoContext().serviceManager.hasServiceClients("")) {
                        NaoServiceManager.getService().getNaoContext().serviceManager.start();
                    }
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     * The caller passes y before x, but the fix is built with x first. The accuracy is not stored
     * in the fix; it is passed to onNewUserLoc separately.
     */
    public void reportUserLocation(final long time, final double y, final double x,
                                   final double z, final int accuracy) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    NaoServiceManager.getService().getNaoContext().serviceManager.getMeasureLogger().onNewUserLoc(new LocationFix(time, x, y, z, 0, 0, 0, true, true), accuracy);
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     * The two flags choose which registrations happen; with both false the task only checks the
     * context.
     */
    public void configureLogging(final LoggerNaoLocationListener loggerListener,
                                 final String apiKey, final boolean registerLoggerNaoListener,
                                 final boolean registerInternalClient) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    if (registerInternalClient)
                        registerClient(apiKey);
                    if (registerLoggerNaoListener) {
                        NaoServiceManager.getService().getNaoContext().registerLoggerListener(loggerListener);
                    }
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    /**
     * Success and failure reach the caller's listener on whatever thread the service manager
     * invokes them. Without a context, the sync listener gets INTERNAL_ERROR and the logger
     * listener gets GENERIC_ERROR.
     */
    public void synchronizeData(final String apiKey, final NAOSyncListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    NaoServiceManager.getService().getNaoContext().serviceManager.synchronizeData(apiKey, new INAOSyncListener() {
                        @Override
                        public void onSyncFailure(NAOERRORCODE code, String message) {
                            android.util.Log.e("NaoLoggerProvider", "synchronizeData >> onSyncFailure");
                            listener.onSynchronizationFailure(code, message);
                        }

                        @Override
                        public void onSyncSuccess() {
                            com.telmeno.helpers.Log.restricted("NaoLoggerProvider", "synchronizeData >> onSyncSuccess");
                            listener.onSynchronizationSuccess();
                        }
                    });
                } else {
                    listener.onSynchronizationFailure(NAOERRORCODE.INTERNAL_ERROR, "Can't instantiate NaoContext");
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void startMeasurementLogging(final String measurementId, final boolean logsensorsdata) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    IMeasureLogger aLogger = NaoServiceManager.getService().getNaoContext().serviceManager.getMeasureLogger();
                    // The sensor-recording flag is set before logging starts, so it applies to
                    // this measurement run.
                    aLogger.setMemsRecording(logsensorsdata);
                    aLogger.startLoggingMeasurements(measurementId, false);
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void setSensorsEnabled(final boolean ble, final boolean wifi, final boolean gyro, final boolean acce) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    // Flags go straight to the sensors manager in the order ble, wifi, gyro, acce.
                    NaoServiceManager.getService().getNaoContext().getSensorsManager().enableSensors(ble, wifi, gyro, acce);
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void stopMeasurementLogging() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    NaoServiceManager.getService().getNaoContext().serviceManager.getMeasureLogger().stopLoggingMeasurements();
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    public void stopClient() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (ConnectionChecker.isNaoContextAvailable()) {
                    unregisterClient();
                } else {
                    onError(NAOERRORCODE.GENERIC_ERROR, "Can't instantiate NaoContext");
                }
            }
        });
    }

    @Override
    public ArrayList<TSENSORTYPE> getMonitoredSensors() {
        ArrayList<TSENSORTYPE> sensors = new ArrayList<TSENSORTYPE>();
        if (bleEnabled) {
            sensors.add(TSENSORTYPE.BLE);
        }
        if (wifiEnabled) {
            sensors.add(TSENSORTYPE.WIFI);
        }
        return sensors;
    }

    @Override
    public void onError(NAOERRORCODE code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onBleListTranslated(ArrayList<LoggerBeaconData> list) {
        listener.onNewNativeBleListArray(list);
    }

    @Override
    public void onPdbFilteredBleListTranslated(ArrayList<LoggerBeaconData> list) {
        listener.onNewNativePdbFilteredBleListArray(list);
    }
}
