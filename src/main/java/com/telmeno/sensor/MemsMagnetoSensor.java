/*
 * Adds magnetometer and gyroscope sampling to a MemsSensor. It looks up the default sensor of each
 * type and, on startSampling, hands each non-null one to the MemsSensor's registerSensor, so their
 * events arrive in that object's onSensorChanged and end up in its samples and batches. The
 * constructor also starts a thread that only prepares and runs a Looper. status moves between 1
 * (ready) and 2 (magnetometer registered).
 */
package com.telmeno.sensor;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.telmeno.helpers.Log;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;

public class MemsMagnetoSensor
extends BaseSensorProxy 
{
	// Listener of captured samples
	private MemsSensor listener;
	// Magnetometer handle
	private Sensor magnetometer;
	// Gyroscope handle
	private Sensor gyroscope;

    /**
     * Constructor
     * @param measurementListener listener for acquired sensor samples
     * @param context context used to reach the system services
     */
	public MemsMagnetoSensor(ContextWrapper context, MemsSensor measurementListener)
	{
		this.tag = "[MemsMagneto]";
		this.listener = measurementListener;
		
		SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		
		// Either lookup gives null on a device without that sensor, and registration then skips
		// that handle.
		this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		this.gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		
		this.thread = new Thread(this);
		this.thread.setName("MS_Magneto_Thread");
		this.thread.start();
		
        if (context != null) this.context = context;
        this.status = context == null ? -1 : 1;
	}
	
	@Override
	public boolean startSampling()
	{
		boolean ret = true;
		if (this.listener != null && this.magnetometer != null)
		{
			this.listener.registerSensor(this.magnetometer);
            // Only a registered magnetometer moves status to 2, so without one isRunning stays
            // false even when the gyroscope is registered.
            super.status = 2;
            state = 0;
		}
		
		if (this.listener != null && this.gyroscope != null)
		{
			this.listener.registerSensor(this.gyroscope);
			state = 0;
		}
		
		// Always true, whether or not anything was registered.
		return ret;
	}

	public boolean isAvailable()
	{
		SensorManager sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
		return sensorManager != null;
	}

	@Override
	public void stopSampling()
	{
		if (this.listener != null) this.listener.unregisterSensor(this.magnetometer);
		if (this.gyroscope != null) this.listener.unregisterSensor(this.gyroscope);
		super.status = 1;
		state = 1;
	}

	@Override
	protected void finalize()
	{
		this.stopSampling();
	}

	@Override
	public boolean isActive()
	{
		return this.isAvailable();
	}

	@Override
	public boolean isRunning()
	{
		return super.status == 2;
	}
	@Override
	public void reset()
	{
		super.reset();

		// Restarts only while sampling is active; onControl(1, 0) and onControl(0, 0) are the same
		// calls stop() and start() make.
		if (this.status == 2 && this.state == 0)
		{
			this.onControl(1, 0);
			this.onControl(0, 0);
		}

	}
	@Override
	public void run()
	{
		Looper.prepare();

		this.looper = Looper.myLooper();

		// Runs on the thread started in the constructor; state 1 is set before loop(), which
		// blocks for the life of the looper.
		this.state = 1;
		Looper.loop();
	}
	@Override
	public void pause()
	{

	}
	@Override
	public void resume()
	{

	}
	@Override
	public void start()
	{
		super.start();
		Log.alwaysWarn(MemsMagnetoSensor.class.getName(),
				"Starting Mems Magneto sensors from native .....");
		this.onControl(0, 0);


	}
	@Override
	public void stop()
	{
		super.stop();
		Log.alwaysWarn(MemsMagnetoSensor.class.getName(),
				"Stoping Mems Magneto sensors from native .....");
		this.onControl(1, 0);
	}
	@Override
	public void setPowerMode(TSENSORPOWERMODE power)
	{

	}
	@Override
	public void setConfigParam(SensorConfigParam sensorConfigParam)
	{

	}
}
