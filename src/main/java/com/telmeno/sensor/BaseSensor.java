package com.telmeno.sensor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telmeno.helpers.Log;
import com.telmeno.models.AdvertisementPacket;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.models.BleScanData;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the scanning sensors: a worker looper thread, the measurements collected between two deliveries,
 * and their delivery to the engine as one advertisement packet (message 1 on the message handler).
 */
public abstract class BaseSensor extends BaseSensorProxy {
    /** Minimum time between two deliveries to the engine. */
    protected static final long DELIVERY_PERIOD_MS = 1000;

    protected final BluetoothAdapter bluetoothAdapter;
    protected final List<BleScanData> collector = new ArrayList<>();
    protected final List<ScanFilter> scanFilters = new ArrayList<>();
    protected final Handler mainHandler;
    protected Handler workHandler;
    protected Handler messageHandler;
    protected SensorConfigParam config;
    protected PowerLevel powerLevel = PowerLevel.HIGH;
    protected long lastMeasurementTime = 0;
    protected long startTimestamp = 0;
    protected long restartDelay = 30000;
    protected boolean restartScan = false;
    protected boolean backgroundDetection = false;

    public BaseSensor(ContextWrapper context, ISensorObserver observer) {
        this.context = context;
        setObserver(observer);
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
        mainHandler = new Handler(context.getMainLooper());
        status = 1;
        thread = new Thread(this);
        thread.setName(getClass().getSimpleName() + "_Thread");
        thread.start();
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (this) {
            looper = Looper.myLooper();
            workHandler = new Handler(looper);
            messageHandler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        deliver();
                    }
                }
            };
        }
        Looper.loop();
    }

    protected abstract boolean startSensorImpl();

    protected abstract void finalizeBleSensors();

    public abstract void setScanFilters(List<String> macFilters);

    @Override
    public boolean startSampling() {
        return startSensorImpl();
    }

    @Override
    public void stopSampling() {
        finalizeBleSensors();
        setStatus(1);
    }

    /** Stops scanning for a while (status 3) without leaving the started state. */
    @Override
    public void pause() {
        if (status == 2) {
            finalizeBleSensors();
            setStatus(3);
        }
    }

    @Override
    public void resume() {
        if (status == 3) {
            startSensorImpl();
        }
    }

    @Override
    public void reset() {
        super.reset();
        if (isRunning()) {
            finalizeBleSensors();
            startSensorImpl();
        }
    }

    @Override
    public boolean isActive() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isBackgroundDetection() {
        return backgroundDetection;
    }

    protected void addMeasurement(String deviceId, int rssi, long time, byte[] scanRecord) {
        synchronized (collector) {
            collector.add(new BleScanData(time, deviceId, scanRecord, rssi));
        }
        readings.add(rssi);
    }

    /** True when the last delivery is at least one period old. */
    protected boolean isDeliveryDue(long time) {
        return time - deliveryTime >= DELIVERY_PERIOD_MS;
    }

    private void deliver() {
        AdvertisementPacket packet = new AdvertisementPacket();
        synchronized (collector) {
            if (collector.isEmpty()) {
                return;
            }
            for (BleScanData data : collector) {
                packet.addRecord(data);
            }
            collector.clear();
        }
        deliveryTime = System.currentTimeMillis();
        if (observer != null) {
            observer.notifyOfNewData(TSENSORTYPE.BLE, packet.toBytes());
        } else {
            Log.alwaysWarn(tag, "no observer for " + packet.getRecordCount() + " records");
        }
    }
}
