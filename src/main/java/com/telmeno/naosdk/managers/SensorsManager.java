package com.telmeno.naosdk.managers;

import android.content.ContextWrapper;
import android.location.Location;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.ISensorProxy;
import com.telmeno.naosdk.api.ISensorProxyFactory;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.sensor.BleSensor;
import com.telmeno.sensor.CellInfoSensor;
import com.telmeno.sensor.OsLocationSensor;
import com.telmeno.sensor.WifiCellIdSensor;
import com.telmeno.sensor.WifiSensor;

import java.util.EnumMap;
import java.util.Map;

/**
 * Creates the device sensors that the engine asks for, and keeps them to switch them off.
 */
public class SensorsManager extends ISensorProxyFactory {
    private final ContextWrapper context;
    private final Map<TSENSORTYPE, ISensorProxy> sensors = new EnumMap<>(TSENSORTYPE.class);
    private LoggerNaoLocationListener loggerListener;

    /** Takes locations given by the app to the engine, through the OS location sensor. */
    public final LocationInjector locationSensor = new LocationInjector();

    public SensorsManager(ContextWrapper context) {
        this.context = context;
    }

    @Override
    public synchronized ISensorProxy createSensorProxy(TSENSORTYPE type, ISensorObserver observer) {
        ISensorProxy sensor;
        switch (type) {
            case BLE:
                sensor = new BleSensor(context, observer);
                break;
            case WIFI:
                sensor = new WifiSensor(context, observer, true);
                break;
            case CELLID:
                sensor = new WifiCellIdSensor(context, observer);
                break;
            case CELLINFO:
                sensor = new CellInfoSensor(context, observer);
                break;
            case LOCOS:
                sensor = new OsLocationSensor(context, observer);
                break;
            default:
                return null;
        }
        sensors.put(type, sensor);
        return sensor;
    }

    /**
     * Switches off the sensors that are not wanted (the logger's choice).
     */
    public synchronized void enableSensors(boolean ble, boolean wifi, boolean gyro, boolean acce) {
        stopIf(TSENSORTYPE.BLE, !ble);
        stopIf(TSENSORTYPE.WIFI, !wifi);
        stopIf(TSENSORTYPE.MEMS, !gyro && !acce);
    }

    private void stopIf(TSENSORTYPE type, boolean stop) {
        ISensorProxy sensor = sensors.get(type);
        if (stop && sensor != null) {
            Log.restricted("SensorsManager", "sensor disabled: " + type);
            sensor.stop();
        }
    }

    public void registerLoggerListener(LoggerNaoLocationListener listener) {
        loggerListener = listener;
    }

    public synchronized void stop() {
        for (ISensorProxy sensor : sensors.values()) {
            sensor.stop();
        }
        sensors.clear();
    }

    public class LocationInjector {
        public void injectLocation(Location location) {
            ISensorProxy sensor;
            synchronized (SensorsManager.this) {
                sensor = sensors.get(TSENSORTYPE.LOCOS);
            }
            if (sensor != null) {
                ((OsLocationSensor) sensor).onLocationChanged(location);
            }
        }
    }
}
