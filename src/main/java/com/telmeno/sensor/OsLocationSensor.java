/*
 * Feeds Android location fixes from the network and GPS providers into a MovingSiteMeasurement and
 * passes it on. The thread started in the constructor creates the Looper, the LocationManager, the
 * LocationHandler and the batch. startSampling and stopSampling only post messages to that
 * handler, so requestLocationUpdates and removeUpdates run on that thread and fixes are delivered
 * to its looper. Each fix updates the batch, which goes to the dataSink and, serialized, to the
 * observer as LOCOS. status is 0 until the manager is found, 1 when ready and 2 while updates are
 * requested.
 */
package com.telmeno.sensor;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telmeno.helpers.Log;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.models.MeasurementListener;
import com.telmeno.models.MovingSiteMeasurement;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;

public class OsLocationSensor extends BaseSensorProxy implements LocationListener
{
	// The event handler for providing measurements to listeners
	private MeasurementListener dataSink;
	// The container for last captured/processed batch of location measurements
	private MovingSiteMeasurement dataBatch;
	// The OS Location Handler
	protected volatile LocationHandler handler;
	// System location manager
	private LocationManager locationManager;
	
	/**
	 * Guards against registering this listener twice with the location manager;
	 * stopLocationUpdates clears it.
	 */
	boolean updatesRequested = false;
	
	// Status of location providers (active, out of service etc.)
	private int providerStatus = 0;
	// Minimum time interval between location events
	private long minTime = 0L;
	
	/**
	 * Number of delivery-interval readings above which onLocationChanged logs a summary.
	 */
	protected int batchThreshold = 20;
	
	public OsLocationSensor(ContextWrapper context, ISensorObserver observer)
	{
		this.tag = "[OSLoc]";
		
		this.setObserver(observer);
		
		this.context = context;
        // Stays 0 until run() finds the location manager and sets 1.
        super.status = 0;

		this.thread = new Thread(this);
		this.thread.setName("OSLOC_Thread");
		this.thread.start();
	}

	// Check if the location gathering is enabled at OS level
	public static boolean areProvidersEnabled(ContextWrapper context)
	{
		boolean result = false;
		// Needs no sensor instance; any exception from the manager is logged and reported as
		// false.
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		
		try
		{
			if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || manager
					.isProviderEnabled(LocationManager.GPS_PROVIDER))
				result = true;
		}
		catch (Exception ex)
		{
			Log.alwaysError("OSLocSensor" , "Exception in OSLocSensor: checkLocationProviders Enabled  > " + ex.getMessage());
		}
				
		return result;
	}
	
	// Request OS to deliver location updates on control thread
	private boolean startLocationUpdates()
	{
		Log.restricted(OsLocationSensor.class.getName(), "startSensorImpl mStatus >> " + 
				super.status + ", mLocManager != null: " + (this.locationManager != null));
		// Updates start only from status 1 with a manager; otherwise status is left unchanged and
		// false is returned.
		if (super.status != 1 || this.locationManager == null)
		{
			Log.alwaysWarn(OsLocationSensor.class.getName(), "Cannot start Network Listener because previous status = " + super.status);
		}
		else
		{
			try
			{
				// Request location updates from both providers once
				if (!this.updatesRequested)
				{
					Log.restricted(this.getClass().getName(), "requestLocationUpdates...Network");
					// minTime 0 and minimum distance 0.0f ask for every update. Without a Looper
					// argument the callbacks run on the calling thread's looper, which is the
					// sensor thread when called from the handler.
					this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, this.minTime, 0.0f, this);	
					Log.restricted(this.getClass().getName(), "requestLocationUpdates...GPS");
					this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, this.minTime, 0.0f, this);								
					this.updatesRequested = true;
				}
                // Reached only if both requests succeeded or had already been made; a caught
                // exception leaves status at 1, so the method returns false.
                super.status = 2;
                state = 0;
			}
			catch (SecurityException ex)
			{
				Log.alwaysError(OsLocationSensor.class.getName(),"SecurityException in startSensor() > " + ex.getMessage());
			}
			catch (IllegalArgumentException iex)
			{
				Log.alwaysError(OsLocationSensor.class.getName(),"IllegalArgumentException in startSensor() > " + iex.getMessage());
			}
			catch (RuntimeException rex)
			{
				Log.alwaysError(OsLocationSensor.class.getName(),"RuntimeException in startSensor(): " + rex.getMessage());
			}
		}
		Log.restricted(OsLocationSensor.class.getName(), "startSensorImpl mStatus >> " + super.status);
		return super.status == 2;
	}
	
	// Stop receiving updates from OS location
	private void stopLocationUpdates()
	{
		// Only a running sensor is stopped.
		if (super.status != 2) return;		

		if (this.locationManager != null)
		{
			this.locationManager.removeUpdates(this);
			this.updatesRequested = false;
			super.status = 1;
			state = 1;
		}
	}
			
	// External Location Listener
	public void onExternalLocation(Location location)
	{
		// Locks on the batch because external fixes and onLocationChanged can come from different
		// threads. dataBatch is created in run(), so the sensor thread must have started first.
		// Unlike onLocationChanged, this stamps the fix with the location's own time and notifies
		// only the observer.
		synchronized (this.dataBatch)
		{						
			Log.restricted(this.getClass().getName(), " onExternalLocationChanged");
				
			this.dataBatch.update(location.getTime(), location);	
					
			if (this.observer != null) this.observer.notifyOfNewData(TSENSORTYPE.LOCOS, this.dataBatch.toBytes());		
		}
	}
	
	// Request the start of acquisition by OS for location updates
	@Override
	public boolean startSampling()
	{
		// Returns false, with no retry, if run() has not created the handler yet. Otherwise the
		// start happens later on the sensor thread, so true does not mean updates are running.
		if (handler != null) handler.sendEmptyMessage(LocationHandler.MSG_START_LOCATION);
		else return false;
		return true;
	}
	
	public void setProviderStatus(int value)
	{
		// Listeners hear only changes. Any value other than AVAILABLE reports false and AVAILABLE
		// reports true; repeating the current value does nothing.
		if (value != this.providerStatus)
		{
			if (value != LocationProvider.AVAILABLE && this.dataSink != null)
				this.dataSink.onStateChanged(false);
			else if (this.dataSink != null) this.dataSink.onStateChanged(true);
			this.providerStatus = value;	
		} 
	}
	
	public boolean checkProviders()
	{
		boolean result = false;

		try
		{
			// An exception, including one from a null manager, is logged and gives false.
			if (this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) result = true;
		}
		catch (Exception ex)
		{
			Log.alwaysError(OsLocationSensor.class.getName(),"Exception in OSLocSensor: checkLocationProviders Enabled  > " + ex.getMessage());
		}

		return result;
	}
	
	// Requests stopping of OS location updates
	@Override
	public void stopSampling()
	{
		if (handler != null) handler.sendEmptyMessage(LocationHandler.MSG_STOP_LOCATION);
	}

	@Override
	protected void finalize()
	{
	}
	@Override
	public boolean isActive()
	{
		return this.checkProviders();
	}

	@Override
	public boolean isRunning()
	{
		return super.status == 2;
	}



	@Override
	public void onLocationChanged(Location location)
	{		
		// Only a fix with an accuracy marks the provider available; fixes without one never mark
		// it unavailable.
		if (location.hasAccuracy())
		{
			this.setProviderStatus(LocationProvider.AVAILABLE);
		}
		
		synchronized (this.dataBatch)
		{
			// The batch is stamped with the current wall-clock time, not the fix time.
			this.dataBatch.update(System.currentTimeMillis(), location);

			Log.restricted(this.getClass().getName(), "OS location update; : " + location.getLatitude() +
					"/" + location.getLongitude() + "/" + location.getAltitude() +
						"/" + location.getAccuracy() + " meters/" + location.getProvider());
			if (this.dataSink != null) this.dataSink.onMeasurement(this.dataBatch);

			long now = System.currentTimeMillis();
			// The gap since the last fix, in ms, goes into readings. A gap over 30000 ms, or more
			// than batchThreshold readings, triggers logSummary. Example: fixes at 1000 and 32000
			// ms log a 31000 ms gap.
			if (this.deliveryTime  == 0l) this.deliveryTime = now;
			else  this.readings.add((int)(now - this.deliveryTime));
			if ((this.deliveryTime != 0)&& (now > this.deliveryTime + 30000))
			{
				this.logSummary("No OSLocation delivery completed since " + (now - this.deliveryTime)
						+ "ms");
			}
			else if (this.readings.size() > this.batchThreshold)
			{
				this.logSummary("More than " + this.batchThreshold + " OSLocation delivery completed");
			}

			this.deliveryTime = now;

			if (this.observer != null)
			{
				Log.restricted(getClass().getSimpleName(), "*************** osLocMeas");
				this.observer.notifyOfNewData(TSENSORTYPE.LOCOS, this.dataBatch.toBytes());
			}
		}
	}
	
	@Override
	public void onProviderDisabled(String provider)
	{
		Log.alwaysWarn(OsLocationSensor.class.toString(),"[" + provider + "] Provider is disabled");
	}

	@Override
	public void onProviderEnabled(String provider)
	{
		Log.alwaysWarn(OsLocationSensor.class.toString(),"[" + provider + "] Provider is enabled");
	}

	@Override
	public void onStatusChanged(String provider, int statconnPMtus, Bundle extras)
	{
		// Routed through setProviderStatus so listeners see only real transitions.
		this.setProviderStatus(statconnPMtus);		
	}
	
	// Internal class for message dispatching to OS Location receiver
	protected static class LocationHandler
	extends Handler
	{
		protected static final int MSG_START_LOCATION = 0x01;
		protected static final int MSG_STOP_LOCATION = 0x02;
		
		// Reference to OS Location Receiver
		protected WeakReference<OsLocationSensor> owner;
		
		public LocationHandler(OsLocationSensor client)
		{
			this.owner = new WeakReference<OsLocationSensor>(client);
		}
		
		@Override
		public void handleMessage(Message message)
		{
			OsLocationSensor instance = this.owner.get();
			
			if (message == null || instance == null) return;
						
			switch (message.what)
			{
			case MSG_START_LOCATION:
				instance.startLocationUpdates();
				break;
			case MSG_STOP_LOCATION:
				instance.stopLocationUpdates();
				break;
			default:
				Log.alwaysError(LocationHandler.class.getName(),"Unexpected message!");
			}			
		}
	}
	@Override
	public void reset()
	{
		super.reset();
		// Status is read before the stop request, so the restart decision reflects whether updates
		// were running.
		int currentStatus = super.status;
		this.onControl(1, 0);

		if (currentStatus == 2)
		{
			this.onControl(0, 0);
		}
	}
	@Override
	public void run()
	{
		Looper.prepare();

		this.looper = Looper.myLooper();
		// Instantiate OS Location Manager
		if (this.context !=  null) this.locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
		// The handler below is created in either case and binds to this thread's Looper. Without a
		// manager, status stays 0 and startLocationUpdates refuses start requests.
		if (this.locationManager == null)
		{
			Log.alwaysError(OsLocationSensor.class.getName(),"Error : Cannot initialize OS Location Service");
		}
		else
		{
			super.status = 1;

			this.checkProviders();
		}
		//create message handler
		handler = new LocationHandler(OsLocationSensor.this);
			// Container for the location measurements
			this.dataBatch = new MovingSiteMeasurement();
			// state 1 is set before loop(), which then dispatches both handler messages and
			// location callbacks.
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
		Log.alwaysWarn(OsLocationSensor.class.getName(),
				 "Starting OSLoc sensors from native .....");
		this.onControl(0, 0);
	}

	@Override
	public void stop()
	{
		super.stop();
		Log.alwaysWarn(OsLocationSensor.class.getName(),
				"Stoping OSLoc sensors from native .....");
		this.onControl(1, 0);
	}

	@Override
	public void setPowerMode(TSENSORPOWERMODE tsensorPowerMode)
	{

	}
	@Override
	public void setConfigParam(SensorConfigParam sensorConfigParam)
	{

	}
}
