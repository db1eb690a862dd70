/*
 * Collects Android motion sensor events into per-timestamp samples and ships them once per second
 * of sensor time. onSensorChanged anchors sensor time to wall-clock time on the first event and
 * passes every event to handleEvent. handleEvent rotates the values to the display orientation,
 * converts acceleration to g and files them in the current SensorSample. onSensorChanged then
 * calls deliverData once more than a second of event time has passed. startSampling registers the
 * supported sensors through registerAllSensors and sets status 2; stopSampling unregisters this
 * listener and returns status to 1.
 */
package com.telmeno.sensor;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.telmeno.helpers.Log;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.models.MeasurementListener;
import com.telmeno.models.MotionBatch;
import com.telmeno.models.SensorSample;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.util.List;

public class MemsSensor
extends BaseSensorProxy
implements SensorEventListener 
{
	// The measurement listener event handler
	private MeasurementListener dataSink;
	// The placeholder for last captured sample
	private SensorSample sensorData;
	// The placeholder for last captured sample batch (one or more)
	private MotionBatch dataBatch;
	// Reference to main Sensor Manager object (access to individual
    // sensors)
	private SensorManager sensorManager;
	// The list of available sensors
	private List<Sensor> sensorList;
	
	/**
	 * Scratch buffer for the rotated and converted copy of the current event's values.
	 */
	private float[] lastValues;
	/**
	 * Latest raw accelerometer or gravity values, used as the gravity input of
	 * SensorManager.getRotationMatrix when a magnetic field event arrives.
	 */
	private float[] geomagneticValues;
	/**
	 * Display rotation constant read on each event, from 0 to 3 quarter turns.
	 */
	private int rotation;	
	private float[] orientation;
	/**
	 * Both matrices are 3x3 in float[9] form, the layout SensorManager expects.
	 */
	private float[] rotationMatrix;
	private float[] inclinationMatrix;

	/**
	 * Sensor-clock nanoseconds of the last sample boundary and the last delivery; startTimestamp
	 * and startWallClock pair the first event's sensor time with System.currentTimeMillis().
	 */
	private long lastTimestamp;
	private long lastDeliveryTime;
	private long startTimestamp;
	private long startWallClock;
	/**
	 * Set once the gyroscope is enabled in registerAllSensors and never cleared in this class.
	 */
	private boolean gyroscopeEnabled = false;
	private boolean firstEvent;
	
	// Constructor
	public MemsSensor(ContextWrapper context, ISensorObserver observer) 
	{
		this.tag = "[Mems]";
		
		this.setObserver(observer);
		
		this.thread = new Thread(this);
		this.thread.setName("MS_Thread");
		this.thread.start();
						
        if (context != null) this.context = context;
        this.status = context == null ? -1 : 1;
	}
	
	// Rotates sensor values to the current display orientation and stores them in the current sample
	private synchronized void handleEvent(SensorEvent event)
	{
		// Does nothing until registerAllSensors has created the sample and the batch.
		if (this.sensorData == null || this.dataBatch == null) return;
		
		// Events merge into one sample until one arrives more than 1 ns later; the sample built so
		// far is then copied into the batch. Example: accelerometer and gyroscope events both at
		// t=100 fill one sample, and an event at t=120 appends that sample and starts the next.
		// The very first event only records its time.
		if ((event.timestamp - this.lastTimestamp) > 1)
		{
			if (this.lastTimestamp > 0)
			{
				// The snapshot is a copy because sensorData keeps being overwritten; only the
				// gyroscope is zeroed afterwards, so the other fields carry their last value into
				// later samples.
				SensorSample data = new SensorSample(this.sensorData);
				this.dataBatch.addSample(data);

				// Reset gyroscopic measurement data for the next event
				this.sensorData.gyroscope[0] = 0.0f;
				this.sensorData.gyroscope[1] = 0.0f;
				this.sensorData.gyroscope[2] = 0.0f;
			}

			// Mark the time of last event
			this.lastTimestamp = event.timestamp;			
		}

		// Set event's acquisition timestamp to wall clock time
		this.sensorData.timestamp = this.startWallClock + ((event.timestamp -
				this.startTimestamp) / 1000000);

		// Only process values while sampling is running
		if (super.status == 2)
		{
			// The rotation is re-read on every event, so turning the device takes effect from the
			// next event.
			WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
	        Display display = wm.getDefaultDisplay();
	        this.rotation = display.getRotation();

	        // Copy new values to respective class fields
			this.lastValues = event.values.clone();
			// Raw values are kept before the rotation below, so the gravity vector used for the
			// magnetic heading is in device axes, like the magnetometer values passed with it.
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER || event.sensor.getType() == Sensor.TYPE_GRAVITY)
				this.geomagneticValues = event.values.clone();
			// Only x and y are remapped; z stays as reported. Example at ROTATION_90: raw (2, 5,
			// z) becomes (-5, 2, z). ROTATION_0 leaves the copy unchanged.
			if (this.rotation == Surface.ROTATION_270)
			{
				this.lastValues[0] = event.values[1];
				this.lastValues[1] = -event.values[0];
			}
			else if (this.rotation == Surface.ROTATION_90)
			{
				this.lastValues[0] = -event.values[1];
				this.lastValues[1] = event.values[0];
			}
			else if (this.rotation == Surface.ROTATION_180)
			{
				this.lastValues[0] = -event.values[0];
				this.lastValues[1] = -event.values[1];
			}
			
			// Translate accelerometer measurement from m/s2 to g (by normalizing with
            // 9.80665f) and invert its sign
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER || event.sensor.getType() ==
                    Sensor.TYPE_LINEAR_ACCELERATION || event.sensor.getType() == Sensor.TYPE_GRAVITY)
				for (int index = 0; index < 3; index++) this.lastValues[index] = -this.lastValues[index] / 9.80665f;
			
			// Acceleration values arrive here divided by 9.80665 and negated, so 9.80665 m/s2 is
			// stored as -1.0. Through the fall-through, an accelerometer event fills acceleration,
			// gravity and linearAcceleration, and a gravity event fills gravity and
			// linearAcceleration. A linear acceleration event fills only linearAcceleration and
			// sets no batch flag.
			switch (event.sensor.getType())
			{
			case Sensor.TYPE_ACCELEROMETER:
				this.sensorData.acceleration = this.lastValues.clone();
				this.dataBatch.setAccelerometerUpdated(true);
				// fall through
			case Sensor.TYPE_GRAVITY:
				this.sensorData.gravity = this.lastValues.clone();
				this.dataBatch.setGravityUpdated(true);
				// fall through
			case Sensor.TYPE_LINEAR_ACCELERATION:
				this.sensorData.linearAcceleration = this.lastValues.clone();
		        break;
			case Sensor.TYPE_ROTATION_VECTOR:
				this.sensorData.rotationVector = this.lastValues.clone();
				this.dataBatch.setRotationVectorUpdated(true);
				// The matrix is built from the unrotated event values; the display rotation is
				// added to the heading afterwards instead.
				SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
		        SensorManager.getOrientation(this.rotationMatrix, this.orientation);
		        // Azimuth in degrees plus 90 per quarter turn, not wrapped. For example, azimuth
		        // -30 at ROTATION_90 gives 60, and 170 at ROTATION_270 gives 440.
		        this.sensorData.rotationHeading = (float) Math.toDegrees(this.orientation[0]) + (90 * this.rotation);
		        break;
			case Sensor.TYPE_GYROSCOPE:
				this.sensorData.gyroscope = this.lastValues.clone();
				this.dataBatch.setGyroscopeUpdated(true);
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				this.sensorData.magneticField = this.lastValues.clone();
				this.dataBatch.setMagnetometerUpdated(true);
				this.sensorData.magneticAccuracy = event.accuracy;
				// Pairs this magnetometer reading with the latest accelerometer or gravity values
				// stored above; the heading is then derived as for the rotation vector.
				SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix,
                        this.geomagneticValues, event.values);
		        SensorManager.getOrientation(this.rotationMatrix, this.orientation);
		        this.sensorData.magneticHeading = (float) Math.toDegrees(this.orientation[0]) + (90 * this.rotation);
		        break;
			}
		}
	}
	
	private boolean registerAllSensors()
	{	
		// Each start gets a fresh sample and batch, and firstEvent makes the next event re-anchor
		// the clocks.
		this.sensorData = new SensorSample();
		this.dataBatch = new MotionBatch();
		
		// Initialize placeholders for copying the values from Sensor Event
		this.lastValues = new float[3];
		this.geomagneticValues = new float[3];
		this.orientation = new float[3];
		this.rotationMatrix = new float[9];
		this.inclinationMatrix = new float[9];

		// Initialize event notification tracking fields
        this.lastTimestamp = 0;
		this.lastDeliveryTime = 0;
		this.firstEvent = true;

		// Set the sensor manager handle
		this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
		// Get list of sensors
		this.sensorList = this.sensorManager.getSensorList(Sensor.TYPE_ALL);
		
		// Register supported sensors
		for (Sensor sensor : this.sensorList)
		{
			boolean registerSensor = false;
			// The magnetometer is not handled here; MemsMagnetoSensor registers it separately
			// through registerSensor.
			switch (sensor.getType())
			{
			case Sensor.TYPE_ACCELEROMETER:
			case Sensor.TYPE_LINEAR_ACCELERATION:
			case Sensor.TYPE_GRAVITY:
			case Sensor.TYPE_ROTATION_VECTOR:
				registerSensor = true;
				break;
			case Sensor.TYPE_GYROSCOPE:
				// The gyroscope is registered only when the inherited lastValue equals 1 at start
				// time, or when an earlier start already enabled it.
				if (this.lastValue == 1) this.gyroscopeEnabled = true; 
				registerSensor = this.gyroscopeEnabled;
				break;
			}
			if (registerSensor) this.registerSensor(sensor);
		}
		
		// Always returns true.
		return true;
	}
	
	// Unregister any previously created sensors
	private synchronized void unregisterListeners()
	{
		// unregisterListener(this) removes this listener from every sensor, including those added
		// through registerSensor by other objects.
		if (this.sensorManager != null) this.sensorManager.unregisterListener(this);
	}
	
	private void deliverData()
	{
		// Nothing is sent unless sampling is running; the batch is kept and keeps collecting
		// samples until a later delivery.
		if (super.status != 2) return;
		
		if (this.dataSink != null && this.dataBatch != null)
			this.dataSink.onMeasurement(dataBatch);
		if (this.observer != null)
		{
			Log.restricted("e", "*************** memsMeas : " + this.dataBatch.getSampleCount());
			long now = System.currentTimeMillis();
			// The gap since the previous delivery, in ms, is added to the inherited readings. A
			// gap over 30000 ms, or more readings than sampleLimit, triggers logSummary. Example:
			// deliveries at 1000 and 2000 ms add 1000 to readings.
			if (this.deliveryTime  == 0l) this.deliveryTime = now;
			else  this.readings.add((int)(now - this.deliveryTime));
			if ((this.deliveryTime != 0)&& (now > this.deliveryTime + 30000))
			{
				this.logSummary("delivery completed nothing since " + (now - this.deliveryTime) + "ms");
			}
			else if (this.readings.size() > this.sampleLimit)
			{
				this.logSummary("More than " + this.sampleLimit + " MemsInfo delivery completed");
			}
			this.deliveryTime = now;
			this.observer.notifyOfNewData(TSENSORTYPE.MEMS, this.dataBatch.toBytes());
		}
		// A new batch replaces the delivered one, so this class never adds to a batch after it has
		// been handed out.
		this.dataBatch = new MotionBatch();
	}
	
	public void registerSensor(Sensor sensor)
	{
		Log.restricted(MemsSensor.class.getName(), "registerSensor: " + (sensor == null ? "null" : sensor.getName()));
		// Uses the sensor manager set in registerAllSensors, so this may only be called after
		// startSampling; events arrive at the SENSOR_DELAY_GAME rate.
		if (sensor != null) this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
	
	// Request the start of acquisition from all MEMS sensors
	@Override
	public boolean startSampling()
	{
		// Starting is allowed only from status 1; a running or unavailable sensor is refused and
		// status is left unchanged.
		if (super.status != 1)
		{
			Log.alwaysWarn(MemsSensor.class.getName(),"Cannot start MEMS sensor: previous state = " + super.status);
			return false;
		}
		if (this.registerAllSensors()) 
		{
	        super.status = 2;
	        state = 0;
			return true;
		}		
        super.status = -1;
		Log.alwaysWarn(MemsSensor.class.getName(),"Cannot start MEMS sensor: not available = " + super.status);
		return false;
	}
	
	public void unregisterSensor(Sensor sensor)
	{
		if (sensor != null) this.sensorManager.unregisterListener(this, sensor);
	}

	// Check availability of MEMS at OS level
	public boolean isAvailable()
	{
		SensorManager sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
		return sensorManager != null;
	}

	// Requests stopping of MEMS sensor data acquisition
	@Override
	public void stopSampling()
	{
		// Only a running sensor is stopped; otherwise the call is logged and ignored.
		if (super.status != 2)
		{
			Log.restricted(MemsSensor.class.getName(),"Cannot stop MEMS sensor: previous state = " + super.status);
			return;
		}

		this.unregisterListeners();
        super.status = 1;
        state = 1;
	}

	@Override
	protected void finalize()
	{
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

	// Callback from Accuracy change
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
	
	// Callback for sensor change - generates data callback
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Convert/handle raw sensor data
		if (event != null)
		{
			if (this.firstEvent)
			{
				// The first event after registerAllSensors anchors the clocks. With startTimestamp
				// 5,000,000,000 ns and startWallClock 1000 ms, an event at 5,250,000,000 ns gets
				// sample timestamp 1000 + 250 = 1250 ms in handleEvent. lastDeliveryTime starts at
				// the same point.
				this.firstEvent = false;
				// Compute approximation of event wall clock time (used for normalization)
				this.startTimestamp = event.timestamp;
				this.lastDeliveryTime = this.startTimestamp;
				this.startWallClock = System.currentTimeMillis();
			}
			
			this.handleEvent(event);

			// Check if time interval elapsed for delivery of latest results
			if (event.timestamp - this.lastDeliveryTime > 1 * Math.pow(10, 9))
			{
				this.lastDeliveryTime = event.timestamp;
				this.deliverData();
			}
		}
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

			// state 1 is set before loop(), which blocks for the life of the looper.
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
		Log.alwaysWarn(MemsSensor.class.getName(),
				"Starting Mems sensors from native .....");
		this.onControl(0, 0);


	}

	@Override
	public void stop()
	{
		super.stop();
		Log.alwaysWarn(MemsSensor.class.getName(),
				"Stoping Mems sensors from native .....");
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
