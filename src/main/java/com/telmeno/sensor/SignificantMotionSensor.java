/*
 * Arms a one-shot trigger sensor and, each time it fires, calls stop() on the Startable set
 * through setListener and arms the sensor again. Every detection thus stops that listener until
 * stopSampling cancels the request. The first trigger's sensor timestamp and wall-clock time are
 * recorded once. On a device without the sensor, both sampling calls only log a warning.
 */
package com.telmeno.sensor;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.Startable;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.naosdk.api.ISensorObserver;

public class SignificantMotionSensor extends BaseSensorProxy
{
    private final SensorManager sensorManager;
    private final Sensor significantMotionSensor;
    /**
     * Both stay 0 until the first trigger, and both being 0 is the condition for recording them.
     */
    private long firstTimestamp = 0;
    private long firstWallClock = 0;
    private Startable listener;
    private boolean sensorAvailable = false;

    public void setListener(Startable listener)
    {
        this.listener = listener;
    }



    public SignificantMotionSensor(ContextWrapper context, ISensorObserver observer)
    {
        this.tag = "[SignificantMotion]";
        if (context != null)
        this.context = context;

        sensorManager = (SensorManager) this.context
                .getSystemService(Context.SENSOR_SERVICE);
        significantMotionSensor = sensorManager
                .getDefaultSensor(17);

        // Decided once, at construction, and used by startSampling and stopSampling to choose
        // between the sensor manager and a warning.
        sensorAvailable = significantMotionSensor != null;
    }

        private final TriggerEventListener triggerListener =
            new TriggerEventListener() {
                @Override
                public void onTrigger(TriggerEvent event) {
                    if(firstTimestamp == 0 && firstWallClock == 0){
                        firstTimestamp = event.timestamp;
                        firstWallClock = System.currentTimeMillis();
                    }
                    // setListener must have been called before the first trigger.
                    listener.stop();
                    // The trigger sensor disarms itself after firing, so request it again
                    startSampling();
                }
            }  ;


    @Override
    public boolean startSampling() {
        if(sensorAvailable) {
            sensorManager.requestTriggerSensor(triggerListener, significantMotionSensor);
        }else {
            Log.alwaysWarn(tag, "Device not support SignificantMotion");
        }
        // Returns true even when the device lacks the sensor and nothing was armed.
        return true;
    }

    @Override
    public void stopSampling() {
        if(sensorAvailable) {
            sensorManager.cancelTriggerSensor(triggerListener, significantMotionSensor);
        }else {
            Log.alwaysWarn(tag, "Device not support SignificantMotion");
        }
    }


    @Override
    public boolean isActive() {
        // Reports false whether or not a trigger is armed, as does isRunning.
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void run() {

    }
}
