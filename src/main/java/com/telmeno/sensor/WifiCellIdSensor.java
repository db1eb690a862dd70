/*
 * Polls the connected Wi-Fi network's info on a dedicated looper thread and passes each accepted
 * reading to an observer as CELLID data. The constructor starts the thread, and that thread's run
 * method creates the handler, so the handler is null until the looper is up. Outside calls post
 * message codes that run startMeasuring, halt, restart or cleanup on the sensor thread. While
 * status is 2, scheduleMeasure re-posts a delayed poll each round, tagged with this sensor so halt
 * can cancel it.
 */
package com.telmeno.sensor;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.telmeno.helpers.Log;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.models.ConnectedWifiInfo;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;

public class WifiCellIdSensor extends BaseSensorProxy {
    private WifiManager wifiManager = null;
    /**
     * Poll interval in milliseconds, added to uptimeMillis; a poll scheduled at uptime 5000 fires
     * at 6100.
     */
    protected long measureDelayMs = 1100;
    protected final ConnectedWifiInfo collector;

    public WifiCellIdSensor(ContextWrapper ctx, ISensorObserver object){
        tag = "[WifiCellId]";
        observer = object;
        // The handler is built later on this thread, while this constructor goes on to set status
        // to 1 with a context or -1 without one.
        this.thread = new Thread(this);
        thread.setName("WIFI_CELL_ID_Thread");
        thread.start();
        setStatus(0);
        if (null != ctx) {
            this.context = ctx;
            setStatus(1);
        } else {
            setStatus(-1);
        }
        initWifiManager();
        collector = new ConnectedWifiInfo();
    }

    private void initWifiManager() {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private void measureCellId() {
        // The lock keeps the send and the reset together. The second status check skips
        // rescheduling if status left 2 during the notification.
        synchronized (collector) {
            if (status == 2) {
                if (observer != null) {
                    Log.restricted(getClass().getSimpleName(), "*************** wifiCellIdMeas");
                    observer.notifyOfNewData(TSENSORTYPE.CELLID, collector.toBytes());
                }
                collector.reset();
                if (status == 2) {
                    scheduleMeasure();
                }
            }
        }

    }

    @Override
    public boolean startSampling() {
        if (handler != null) {
            // Returns false until the looper thread has created the handler.
            handler.sendEmptyMessage(2);
            return true;
        }
        return false;
    }

    public boolean startMeasuring() {
        // Does nothing more if already measuring. Otherwise it proceeds only if status reads 1
        // after being set. The first poll is queued one measureDelayMs ahead.
        if (status == 2) {
            return true;
        }
        setStatus(1);
        if (status == 1) {
            scheduleMeasure();
            setStatus(2);
            state = 0;
            return true;
        } else {
            Log.alwaysWarn(WifiCellIdSensor.class.getName(), "Cannot start Wifi cell-id sensor: previous state = " + status);
        }
        return false;
    }

    @Override
    public void finishDelivery() {
        // Runs the base finishDelivery on the sensor thread through message 7, queuing it only if
        // none is pending.
        if (handler != null && !handler.hasMessages(7)) {
            handler.sendEmptyMessage(7);
        }
    }

    @Override
    public void stopSampling() {
        if (handler != null && !handler.hasMessages(5)) {
            handler.sendEmptyMessage(5);
        }

        // wait briefly for the sensor thread to leave the running states
        int nSpin = 10;
        // Waits at most 10 × 20 ms = 200 ms for the queued halt to move status out of 2 or 3, and
        // stops early on interrupt, so the halt may still be pending on return.
        while (((status == 2)||(status == 3)) && nSpin > 0) {
            try {
                Thread.sleep(20);
                nSpin--;
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    @Override
    protected void finalize() {
        setStatus(0);
        context = null;
        wifiManager = null;
    }

    public void cleanup() {
        super.finishDelivery();
    }

    @Override
    public boolean isActive() {
        return wifiManager.isWifiEnabled();
    }

    @Override
    public boolean isRunning() {
        return status == 2;
    }

    public void restart() {
        Log.restricted(WifiCellIdSensor.class.getName(), "reset lvl1");
        // A restart applies only while running: halt cancels the pending poll, and startMeasuring
        // queues a fresh one a full delay ahead.
        if (status != 2)
            return;
        halt();
        startMeasuring();
    }

    @Override
    public void setConfigParam(SensorConfigParam sensorConfigParam) {

    }

    protected void scheduleMeasure() {
        // Posting with this as token lets removeCallbacksAndMessages(this) in halt cancel the
        // poll.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // The collector is sent only when update returns true; otherwise polling just
                // repeats while status is 2.
                if (collector.update(wifiManager.getConnectionInfo())) {
                    measureCellId();
                } else if (status == 2) {
                    scheduleMeasure();
                }
            }
        }, this, SystemClock.uptimeMillis() + measureDelayMs);
    }

    /**
     * Stops sampling and any measurement from this moment on. From this moment on, the sensor is
     * disabled until new direct calls to start a measurement, which will schedule a new
     * measurement round.
     */
    public void halt() {
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(4);
            handler.removeMessages(3);
            handler.removeMessages(6);
            handler.removeMessages(5);
            // Clears the numbered codes and every poll tagged with this, so only a later
            // startMeasuring resumes polling.
            handler.removeCallbacksAndMessages(this);
        }
        state = 1;
        setStatus(1);
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
        super.reset();
        Log.alwaysWarn(WifiCellIdSensor.class.getName(), "Reset Wifi Cell-d sensors from native .....");
        if (handler != null) {
            // Dropping a queued 6 before sending one keeps at most one restart pending.
            handler.removeMessages(6);
            handler.sendEmptyMessage(6);
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void run() {
        Looper.prepare();
        // The looper and handler are bound to this thread, so all messages and polls run here.
        looper = Looper.myLooper();
        Log.restricted(WifiCellIdSensor.class.getName(), "Wifi Cell-id Looper.prepare() ");
        handler = new WifiCellHandler(this);
        state = -1;
        Looper.loop();
    }

    /**
     * Volatile because it is written on the sensor thread and read by callers on other threads.
     */
    protected volatile WifiCellHandler handler;

    /**
     * Message handler for the sensor thread.
     */
    protected static class WifiCellHandler extends Handler {
        /**
         * Weak so queued messages do not keep the sensor reachable; messages handled after it is
         * collected are dropped.
         */
        protected WeakReference<WifiCellIdSensor> owner;

        public WifiCellHandler(WifiCellIdSensor owner) {
            this.owner = new WeakReference<WifiCellIdSensor>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiCellIdSensor sensor = owner.get();
            if ((msg == null) || (sensor == null))
                return;

            switch (msg.what) {
                case 2: {
                    sensor.startMeasuring();
                    break;
                }
                case 5: {
                    sensor.halt();
                    break;
                }
                case 3:
                case 4:
                    break;
                case 1:
                    // Runs one measurement round outside the polling schedule. measureCellId
                    // re-enters the same lock.
                    synchronized (sensor.collector) {
                        sensor.measureCellId();
                    }
                    break;
                case 6:
                    sensor.restart();
                    break;
                case 7:
                    sensor.cleanup();
                    break;
                default:
                    Log.alwaysError(WifiCellHandler.class.getName(), "Unexpected message!");
                    break;
            }

        }

    }

    @Override
    public void start() {
        super.start();
        Log.alwaysWarn(WifiCellIdSensor.class.getName(), "Starting Wifi Cell-Id sensors from native .....");
        this.onControl(0, 0);
    }

    @Override
    public void stop() {
        super.stop();
        Log.alwaysWarn(WifiCellIdSensor.class.getName(),"Stoping Wifi cell-id sensors from native .....");
        this.onControl(1, 0);
    }
}
