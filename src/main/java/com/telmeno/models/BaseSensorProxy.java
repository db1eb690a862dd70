package com.telmeno.models;

import android.content.ContextWrapper;
import android.os.Looper;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.ISensorProxy;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for sensor proxies. Subclasses supply startSampling and stopSampling. Values added
 * to readings are averaged and then dropped by logSummary.
 */
public abstract class BaseSensorProxy extends ISensorProxy 
implements Runnable {

	protected Thread 			thread 			= null;
	
	protected Looper 			looper 			= null;
	
	protected ISensorObserver	observer 		= null;
	
	protected int 				status			= 0;
	
	protected int 				state			= 1;
	
	protected int 				lastValue		= -1;

	protected boolean 			enabled 		= false;
	
	protected ContextWrapper	context			= null;

	protected List<Integer>     readings 		= new ArrayList<Integer>();

	public String 				tag 			= "[" + getClass().getSimpleName() + "]";

	protected long 				deliveryTime 	= 0;

	protected int 				sampleLimit 	= 120;

	/**
	 * Update status.
	 */
	public void setStatus(int newStatus) {
		status = newStatus;
	}

	/**
	 * Update control status.
	 */
	public void onControl(int ctl, int oldValue) {

		// Once enabled is set here it is never cleared by this class.
		if(oldValue == 1) {
			enabled = true;
		}
		// ctl 0 starts sampling unless state is already 0, and ctl 1 stops it unless state is
		// already 1. This method does not update state itself.
		if(this.state != 0 && ctl == 0) {
			lastValue = oldValue;
			startSampling();
		}
		else if(this.state != 1 && ctl == 1) {
			lastValue = oldValue;
			stopSampling();
		}
	}

	/**
	 * Sets the observer.
	 */
	public void setObserver(ISensorObserver value) {
		observer = value;
	}

	/**
	 * Logs the sum, the count and the integer mean of readings, then clears the list. For readings
	 * 3 and 4 it logs sum 7 with a mean of 3.
	 */
	protected void   logSummary(String Res) {
		int nbVal = 0;
		int sumVal = 0;
		int totVal = 0;
		nbVal = readings.size();

		for(Integer s : readings) {
			sumVal += s ;
		}
		// With an empty list the mean stays 0, so there is no division by zero.
		if(nbVal >0)
			totVal = sumVal / readings.size();

		try {
			Log.logDebugLine(this.context, this.tag + Res + " [STATUS] "
					+ "sum (" + sumVal + ")"
					+" with (" + readings.size() + " meas)" + totVal);
		}
		catch(Exception e){
			Log.alwaysWarn("DBG__", "logDebugLine failed with error : "+e);
		}
		// The list is cleared even when logging threw.
		readings.clear();
	}

	/**
	 * Starts performing "sampling".
	 */
	public abstract boolean startSampling();


	/**
	 * Logs the summary and quits the looper.
	 */
	public void finishDelivery() {

		// The summary is logged before the looper quits, while readings still hold this delivery's
		// values.
		logSummary("delivery completed Quit");
		
		deliveryTime = 0;

		if (looper != null) {
			looper.quit();
		}
	}

	/**
	 * Stops performing the measurement.
	 */
	public abstract void stopSampling();

	/**
	 * Start the sensor from the native process.
	 */
	@Override
	public void start() {
		Log.logDebugLine(this.context, this.tag + " >> Starting sensor from native .....");
	}

	/**
	 * Stop the sensor from the native process.
	 */
	@Override
	public void stop() {
		// Clears readings through logSummary.
		logSummary(" >> Stoping sensor from native ..... " + this.tag + "delivery completed");
	}

	/**
	 * Reset the sensor from the native process.
	 */
	@Override
	public void reset() {
		Log.logDebugLine(this.context, this.tag + " >> Reset sensor from native .....");
	}

	/**
	 * Sets the sensor power mode from the native process.
	 */
	@Override
	public void setPowerMode(TSENSORPOWERMODE mode) {
	}

	/**
	 * Sets the sensor config param from the native process.
	 */
	@Override
	public void setConfigParam(SensorConfigParam config) {
	}
}
