/*
 * Turns gravity readings, or accelerometer readings when no gravity sensor exists, into one shared
 * RxJava Flowable. A lazily made singleton hands the stream out through getFlowable, which must
 * get a context before the first subscription. That subscription registers the sensor listener,
 * which pushes each event through the stored emitter, and events whose x and y both sit under
 * IGNORE_GRAVITY_CAP are dropped. When the last subscriber leaves, the sensor is unregistered and
 * the singleton is cleared.
 */
package com.velsalin.fireworkplayer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class FireworkSensorManager private constructor() : SensorEventListener {
    private val sensorEventFlowable: Flowable<SensorEvent>
    private var mSensorEventEmitter: FlowableEmitter<SensorEvent>? = null
    private var mSensorManager: SensorManager? = null
    private var mApplicationContext: Context? = null
    override fun onSensorChanged(event: SensorEvent) {
        // The emitter is stored before the listener is registered, so it is set whenever events
        // arrive; nothing is emitted once downstream has cancelled.
        if (!mSensorEventEmitter!!.isCancelled) mSensorEventEmitter!!.onNext(event)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { // No use.
    }

    @Synchronized
    fun getFlowable(context: Context): Flowable<SensorEvent> {
        // Only the first context is kept until releaseSensor clears it; with none,
        // initializeSensors registers nothing and the stream stays silent.
        if (mApplicationContext == null) mApplicationContext = context
        return sensorEventFlowable
    }

    @Synchronized
    private fun initializeSensors(context: Context?) {
        if (mSensorManager == null && context != null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            var rotationSensor: Sensor? = mSensorManager!!.getDefaultSensor(Sensor.TYPE_GRAVITY)
            if (rotationSensor != null) {
                mSensorManager!!.registerListener(this,
                        rotationSensor,
                        SensorManager.SENSOR_DELAY_FASTEST,
                        SensorManager.SENSOR_DELAY_UI)
                // The cap is in m/s²: gravity readings need 0.25 on x or y to pass apply, while
                // raw accelerometer readings need 1.
                IGNORE_GRAVITY_CAP = 0.25f
            } else {
                rotationSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                if (rotationSensor != null) {
                    mSensorManager!!.registerListener(this,
                            rotationSensor,
                            SensorManager.SENSOR_DELAY_FASTEST,
                            SensorManager.SENSOR_DELAY_UI)
                }
                IGNORE_GRAVITY_CAP = 1f
            }
        }
    }

    private fun releaseSensor() {
        // Because mInstance is cleared, the next instance access builds a new manager with its own
        // Flowable; holders of the old Flowable keep the old object.
        mApplicationContext = null
        mInstance = null
        if (mSensorManager != null) {
            mSensorManager!!.unregisterListener(this)
            mSensorManager = null
        }
    }

    companion object {
        var mInstance: FireworkSensorManager? = null
        @get:Synchronized
        val instance: FireworkSensorManager
            get() {
                if (mInstance == null) mInstance = FireworkSensorManager()
                return mInstance!!
            }
        private var IGNORE_GRAVITY_CAP = 0.25f
        private val gravityValues = FloatArray(3)
        /**
         * Keeps events whose x or y magnitude reaches the cap. With a cap of 0.25, gravity (0.1,
         * 0.2, 9.8) returns false and (3.0, 0.1, 9.3) returns true; any other sensor type returns
         * false.
         */
        private fun apply(sensorEvent: SensorEvent): Boolean {
            when (sensorEvent.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    gravityValues[0] = sensorEvent.values[0]
                    gravityValues[1] = sensorEvent.values[1]
                    gravityValues[2] = sensorEvent.values[2]
                    if (Math.abs(gravityValues[0]) < IGNORE_GRAVITY_CAP &&
                            Math.abs(gravityValues[1]) < IGNORE_GRAVITY_CAP) {
                        return false
                    }
                    return true
                }
                Sensor.TYPE_GRAVITY -> {
                    gravityValues[0] = sensorEvent.values[0]
                    gravityValues[1] = sensorEvent.values[1]
                    gravityValues[2] = sensorEvent.values[2]
                    if (Math.abs(gravityValues[0]) < IGNORE_GRAVITY_CAP &&
                            Math.abs(gravityValues[1]) < IGNORE_GRAVITY_CAP) {
                        return false
                    }
                    return true
                }
            }
            return false
        }
    }

    init {
        // The create block runs when refCount gets its first subscriber, and refCount cancels
        // upstream once all subscribers leave, which runs releaseSensor. LATEST keeps only the
        // newest unread event.
        sensorEventFlowable = Flowable.create({ emitter: FlowableEmitter<SensorEvent> ->
            mSensorEventEmitter = emitter
            emitter.setCancellable { this.releaseSensor() }
            this.initializeSensors(mApplicationContext)
        }, BackpressureStrategy.LATEST)
                .share()
                .publish()
                .refCount()
                .filter { sensorEvent: SensorEvent -> apply(sensorEvent) }
    }
}
