/*
 * Reads cell information from TelephonyManager every scanPeriod ms and pushes the collected cells
 * to the observer as CELLINFO bytes. The constructor starts a thread whose run() creates a looper
 * and a CellInfoHandler. Public calls post message codes to that handler: 2 start, 5 stop, 6
 * reset, 7 refresh and 1 push, and the handler runs them on that thread. Until run() has executed,
 * handler is null and startSampling returns false. While status is 2, scheduleCellInfoScan posts
 * itself again after each read.
 */
package com.telmeno.sensor;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.telmeno.helpers.Log;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.models.CellInfoMeasurement;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;

public class CellInfoSensor extends BaseSensorProxy {

    /**
     * Its monitor guards reads, pushes and clears; pushData and the push message both lock it.
     */
    protected final CellInfoMeasurement cellInfoModel;
    /**
     * Volatile because it is written on the sensor thread in run() and read by callers on other
     * threads.
     */
    protected volatile CellInfoHandler handler;
    private TelephonyManager telephonyManager;
    /**
     * Delay in milliseconds between cell reads, and also before the first read after a start.
     */
    protected long scanPeriod = 5000;
    private Handler scanHandler;

    /**
     * Holds the sensor through a WeakReference, so messages for a sensor that has been collected
     * are dropped.
     */
    protected static class CellInfoHandler extends Handler {
        protected WeakReference<CellInfoSensor> sensorRef;

        public CellInfoHandler(CellInfoSensor owner){
            sensorRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            CellInfoSensor sensor = sensorRef.get();
            if (msg == null || sensor == null)return;
            switch(msg.what){
                case 2:
                    sensor.startSensor();
                    break;
                case 5:
                    sensor.stopSensorImpl();
                    break;
                case 1:
                    // pushData locks the same monitor again, which is allowed because Java
                    // monitors are re-entrant.
                    synchronized(sensor.cellInfoModel){
                        sensor.pushData();
                    }
                    break;
                case 6:
                    sensor.resetSensor();
                    break;
                case 7:
                    sensor.refresh();
                    break;
            }
        }
    }

    public CellInfoSensor(ContextWrapper context, ISensorObserver observer){
        // Status ends as -1 without a context and 1 with one. The thread starts before
        // cellInfoModel is assigned, but run() only builds the looper and handler.
        this.tag = "[CellInfo]";
        this.observer = observer;
        this.thread = new Thread(this);
        this.thread.setName("CELL_INFO_ID_Thread");
        thread.start();
        setStatus(0);
        if (context != null) {
            this.context = context;
        }
        setStatus(context == null ? -1 : 1);
        initTelephony();
        this.cellInfoModel = new CellInfoMeasurement();
    }

    private void initTelephony() {
        telephonyManager = (TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }



    @Override
    public void start() {
        super.start();
        Log.alwaysWarn(tag, "Starting Cell Info sensors from native .....");
        onControl(0, 0);
    }

    @Override
    public void stop() {
        super.stop();
        Log.alwaysWarn(tag, "Stoping Cell Info sensors from native .....");
        onControl(1, 0);
    }

    @Override
    public void run() {
        Looper.prepare();
        // The looper is stored so scanHandler, created in scheduleCellInfoScan, runs its reads on
        // this thread.
        looper = Looper.myLooper();
        Log.restricted(tag, "Cell Info Looper.prepare() ");
        handler = new CellInfoHandler(this);
        state = -1;
        Looper.loop();
    }

    @Override
    public boolean startSampling() {
        // Only queues the start, which runs asynchronously on the sensor thread.
        if(handler != null) {
            handler.sendEmptyMessage(2);
            return true;
        }
        return false;
    }
    public boolean startSensor() {
        // Does nothing if already running. Otherwise it sets status 1 then 2, and the first read
        // happens scanPeriod ms later.
        if(status == 2){
            return true;
        }
        setStatus(1);
        if(status == 1){
            scheduleCellInfoScan();
            setStatus(2);
            state = 0;
        }
        else {
            Log.alwaysWarn(tag,"Cannot start cell-info sensor: previous state = "+status);
            return false;
        }
        return true;
    }

    @Override
    public void finishDelivery() {
        // A refresh is queued only if none is pending, so repeated calls collapse into one.
        if(handler != null && ! handler.hasMessages(7))
            handler.sendEmptyMessage(7);
    }

    @Override
    public void stopSampling(){
        // After queueing a stop it polls status up to 10 times, 20 ms apart (about 200 ms),
        // waiting for it to leave 2 or 3. It returns early on interrupt and does not guarantee the
        // stop has run.
        if(handler != null && ! handler.hasMessages(5))
            handler.sendEmptyMessage(5);
        for(int i = 0; i < 10; ++i){
            try {
                if(status == 2 || status == 3)
                    Thread.sleep(20);
                else
                    return;
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void setConfigParam(SensorConfigParam paramConfig) {

    }

    @Override
    protected void finalize(){
        setStatus(0);
        context = null;
        telephonyManager = null;
    }

    public void stopSensorImpl(){
        Log.restricted(tag, "stopSensorImpl");
        // Drops queued codes 1, 3, 4, 5 and 6 but not 2 or 7. Removing the scan runnables and
        // setting status 1 ends the polling loop.
        if(handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(4);
            handler.removeMessages(3);
            handler.removeMessages(6);
            handler.removeMessages(5);
        }
        if (scanHandler != null)
            scanHandler.removeCallbacksAndMessages(null);
        state = 1;
        setStatus(1);
    }

    @Override
    public void reset() {
        super.reset();
        Log.alwaysWarn(tag,"Reset Cell Info sensors from native .....");
        if(handler != null) {
            // Any queued reset is removed first, so only one reset is pending.
            handler.removeMessages(6);
            handler.sendEmptyMessage(6);
        }
    }

    public void refresh(){
        super.finishDelivery();
    }
    @Override
    public boolean isActive() {
        // Active only while the SIM is ready.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY && cellInfoModel != null;
    }

    @Override
    public boolean isRunning() {
        return status == 2;
    }

    public void resetSensor(){
        Log.restricted(tag, "reset lvl1");
        // Acts only while running. It stops and starts again, so the next read comes a full
        // scanPeriod later.
        if (status != 2)
            return;
        stopSensorImpl();
        startSensor();
    }

    protected void scheduleCellInfoScan()
    {
        if (scanHandler == null)
            scanHandler = new Handler(looper);
        scanHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without coarse location permission the read is skipped but polling continues
                // while status is 2. Below API 18 the runnable returns without rescheduling, so
                // polling ends there.
                if (ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (status == 2)
                        scheduleCellInfoScan();
                    return;
                }
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return;
                if(cellInfoModel != null) {
                    // pushData runs only when addCells reports true.
                    if (cellInfoModel.addCells(telephonyManager.getAllCellInfo())) {
                        pushData();
                    }
                }
                if (status == 2)
                    scheduleCellInfoScan();
                else
                    return;
            }
        }, scanPeriod);
    }

    private void pushData(){
        // Sends nothing unless status is 2, and then the model also keeps its cells. readings
        // stores the gap since the last push. Example: a push at 10000 and another at 45000
        // records 35000 and logs "nothing since 35000ms", because the gap is over 30000. The model
        // is cleared after each push while running, even when observer is null.
        synchronized(cellInfoModel)
        {
            if (this.status == 2) {
                if (observer != null) {
                    if (Build.VERSION.SDK_INT >= 17) {
                        Log.restricted(tag, "pushData >> " + cellInfoModel.toString());
                    }
                    long currentTime = System.currentTimeMillis();
                    Log.restricted(tag, "*************** cellInfoMeas : " + cellInfoModel.getCellCount());
                    if (deliveryTime == 0) {
                        deliveryTime = currentTime;
                    } else {
                        readings.add((int)(currentTime - deliveryTime));
                    }
                    if (deliveryTime != 0 && currentTime > deliveryTime + 30000) {
                        logSummary("delivery completed nothing since " +
                                (currentTime - deliveryTime) + "ms");
                    } else if (readings.size() > sampleLimit) {
                        logSummary("delivery completed more than " +
                                sampleLimit);
                    }
                    deliveryTime = currentTime;
                    // Send data to observer
                    observer.notifyOfNewData(TSENSORTYPE.CELLINFO, cellInfoModel.toBytes());
                }
                cellInfoModel.clear();
            }
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

}
