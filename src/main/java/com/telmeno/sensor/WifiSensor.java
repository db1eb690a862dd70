/*
 * Runs periodic Wi-Fi scans on its own looper thread and hands each scan's access points to a
 * listener and, as bytes, to the sensor observer. The constructor starts a thread whose run()
 * creates the shared WifiHandler and calls initialize(), which moves status from 0 to 1.
 * startSampling and stopSampling only post messages, so startScanner and stopScanner always run on
 * that thread. Each scan posts a one-second timeout while scan-result broadcasts fill the WifiScan
 * collector; whichever of the two finds the other already done delivers the data and launches the
 * next scan. A supplicant drop or, with optimization on, a long mobile-data outage leads to
 * reset(), which schedules a power cycle through MSG_RESET.
 */
package com.telmeno.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.telmeno.helpers.ConnectivityHelper;
import com.telmeno.helpers.Log;
import com.telmeno.models.BaseSensorProxy;
import com.telmeno.models.MeasurementListener;
import com.telmeno.models.WifiScan;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * status is -1 when the context or WifiManager is missing, 0 after construction, 1 once
 * initialize() has run or the scanner is stopped, and 2 while scanning. state is 1 while idle and
 * 0 while scanning, and reset() only acts in state 0.
 */
public class WifiSensor 
extends BaseSensorProxy {
	
	/**
	 * Message codes handled by WifiHandler on the sensor thread.
	 */
	private static final int MSG_WIFI_MEAS_TIMEOUT = 1;
	private static final int MSG_WIFI_COLLECTOR_START = 2;
	private static final int MSG_WIFI_COLLECTOR_STOP = 3;
	private static final int MSG_RESET = 4;
	
	private static final int PERIOD_BETWEEN_SCANS = 5000; // ms after a scan start before a reset is posted
	private IntentFilter scanResultsFilter = null;
	private IntentFilter supplicantStateFilter = null;
	private IntentFilter wifiStateFilter = null;
	private WifiManager wifiManager = null;
	/**
	 * Stamp of the last delivery; onDataConnectivitySuggestion skips its Wi-Fi toggle while this
	 * is under 6 s old.
	 */
	private long lastMeasurementTime = 0;
	
	
	private WifiScan scanCollector = null;
	private WifiManager.WifiLock wifiLock = null;
    private ScanResultsReceiver scanResultsReceiver = null;
    private SupplicantStateReceiver supplicantReceiver = null;
    private NetworkStateReceiver networkReceiver = null;

    /**
     * Set by every launchScan3 call; the collector receives it with each batch of results, and
     * reset() times MSG_RESET from it.
     */
    private long scanStartTime;
    private long scanEndTime;

    /**
     * These flags are static, so every WifiSensor instance shares them; register() is a no-op
     * while the matching flag is already true.
     */
    private static boolean scanReceiverRegistered = false;
    private static boolean supplicantReceiverRegistered = false;
    private static boolean networkReceiverRegistered = false;

	
	/**
	 * Set by the MSG_WIFI_MEAS_TIMEOUT handler and cleared by handleScanResults once it delivers.
	 */
	private boolean measurementPending = false; // a measurement is requested, controled by dt between scans
	/**
	 * Keeps reset() from queuing more than one MSG_RESET; cleared by resetWifi or when results
	 * containing access points arrive.
	 */
	private boolean resetPending = false;
	
	private MeasurementListener listener = null;
	/**
	 * Configurations switched off by disableNetworks, kept so restoreNetworks can update or re-add
	 * them; networksDisabled stops either method from running twice in a row.
	 */
	private ArrayList<WifiConfiguration> disabledNetworks = null;
	private boolean optimizationEnabled = false;
	private boolean networksDisabled = false;
	/**
	 * Static, so each new sensor thread's run() replaces the handler every instance posts to.
	 */
	private static WifiHandler handler = null;
	/**
	 * Last BSSID seen while associated, used only to log changes of access point.
	 */
	private String lastBssid = null;
    /**
     * True only between a roaming decision and the end of the same handleScanResults call, where
     * it suppresses the immediate relaunch of a scan.
     */
    boolean reconnecting = false;

	
	
	/**
	 * Milliseconds since the last roam, refreshed before each delivery; -1 until the first
	 * delivery.
	 */
	private long timeSinceLastReconnect = -1;
	private long lastReconnectTime = 0;
	
	
	public WifiSensor(ContextWrapper context,
						ISensorObserver iobserver,		
						boolean wifiOptimization) {
		
		super();
		this.tag = "[Wifi]";
		this.setObserver(iobserver);
		this.context = context;
		this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		this.status = 0;
		
		// verify services 
		if (context==null || this.wifiManager == null){
			// With status -1, initialize() returns early and the status never reaches 1, so
			// startScanner only logs "not ready".
			this.status = -1;
		}
		
		this.optimizationEnabled = wifiOptimization;

			
		// Because this starts the reconnect clock, shouldRoam refuses to roam for the first 10 s
		// after construction.
		lastReconnectTime = System.currentTimeMillis();						


		// start thread
		this.thread = new Thread(this);
		this.thread.setName("WS_Thread");
		this.thread.start();


		
	}
	

	/**
	 * Decides whether to force a reconnect: roaming is considered only when the current RSSI is at
	 * or below -70 dBm, another access point with the same SSID but a different BSSID is heard
	 * louder, and at least 10 s have passed since the last roam. Example: connected at -78 with
	 * the same SSID seen at -60 elsewhere, 15 s after the last roam, gives true.
	 */
	private boolean shouldRoam() {
        
		int rssiThreshold = -70;
        if (this.wifiManager == null) {
            return false;
        }
        
        if (this.wifiManager.getConnectionInfo() == null) {
			return false;
		}
        
        SupplicantState associationState = wifiManager.getConnectionInfo().getSupplicantState();
		if (associationState == null)
			return false;
		if (associationState.equals(SupplicantState.ASSOCIATED) && associationState.equals(SupplicantState.COMPLETED))
			return false;
		

		
		// A link stronger than the threshold, for example -65 > -70, is left alone.
		if (this.wifiManager.getConnectionInfo().getRssi() > rssiThreshold) {
            return false;
        }
        
		List<ScanResult> scanResults = this.wifiManager.getScanResults();
		boolean bestBSSFound = false;
		if (scanResults != null) {
			for (int i = 0; i < scanResults.size(); i++) {
				// SSID and BSSID are compared as plain strings against the connection info on
				// every pass.
				if (scanResults.get(i).SSID.equals(this.wifiManager.getConnectionInfo().getSSID()) &&
					(!scanResults.get(i).BSSID.equals(this.wifiManager.getConnectionInfo().getBSSID()) && 
								 scanResults.get(i).level > this.wifiManager.getConnectionInfo().getRssi())){
					bestBSSFound = true;
					break;
				}
			}	
		}
		// The hold-off is checked after the search, so a recent roam returns false even when a
		// better access point exists.
		if (timeSinceLastReconnect != -1 && timeSinceLastReconnect < 10000) {
			return false;
		}
		

		return bestBSSFound;
        
	}
	
	/**
	 * Start a scan
	 * @return true if a scan was succesfully started
	 */
	private boolean launchScan3(){
		
		synchronized (this) {
		
		
			boolean result = false;
			
	        // Clearing here means the next delivery only carries results collected after this scan
	        // started.
	        if (scanCollector != null){
	        	scanCollector.clear();
	        }

	        this.scanStartTime = System.currentTimeMillis();

	        if (this.wifiManager != null) {
	        	result = this.wifiManager.startScan();
	        	if (!result){
	        		Log.restricted(WifiSensor.class.getName(), "Error in launchScan(): mWifiMng.startScan() failed!");
	        	}
	        }
	        else{
	        	result = false;
	        }
	        
	        // Without a handler no timeout could be posted and no delivery would ever be
	        // triggered, so the scan counts as failed.
	        if (handler == null){
	        	Log.restricted(WifiSensor.class.getName(), "Error in launchScan(): mWifiCollectorHandler is null!");
	        	result = false;
	        }        
	        
	        if (result){
	        	
		        try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
	
		        // One second after a successful start, the timeout marks a measurement as due; see
		        // WifiHandler.
		        Message msg = Message.obtain(handler, MSG_WIFI_MEAS_TIMEOUT);
		        result = false;
		        if (msg != null) {
		            result = handler.sendMessageDelayed(msg, 1000);
		        }
	        }
	        
	        // report when no scan could be started
	        if (!result){
	        	Log.alwaysError(WifiSensor.class.getName(), "Error: cannot start a new wifi scan!"); 
	        }
	        return result;
		
		}
		
	}

	
	
	/**
	 * Turn Off Wifi
	 */
	private boolean turnWifiOff(){
		// Locks on the WifiManager, like turnWifiOn, so an off and an on request do not
		// interleave.
		synchronized (this.wifiManager) {
			return ConnectivityHelper.disableWifi(this.context);
		}
	}
	
	
	/**
	 * scan the known network list and disable all of them
	 */
	private void disableNetworks(){
		// Runs only when the optimization is active, and does nothing if networks are already
		// disabled.
		if (wifiManager == null || this.networksDisabled)
			return;
		
		// disconnect current network (if any)
		if (wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED
			|| wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.ASSOCIATING
			|| wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.FOUR_WAY_HANDSHAKE
			|| wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.GROUP_HANDSHAKE){
			wifiManager.disconnect();
		}
		
		this.disabledNetworks = new ArrayList<WifiConfiguration>();
		// iterate throug the list of known networks and disable them
		List<android.net.wifi.WifiConfiguration> knownWifis = this.wifiManager.getConfiguredNetworks();
		int i = 0;
		while (i < knownWifis.size()){
			// Only networks that are not already disabled are recorded, so restoreNetworks
			// re-enables just the ones this method turned off.
			if (knownWifis.get(i).status != WifiConfiguration.Status.DISABLED){
				this.disabledNetworks.add(knownWifis.get(i));
                Log.alwaysWarn(WifiSensor.class.getName(), "DBG: disable network :" + knownWifis.get(i).SSID + "  id:" + knownWifis.get(i).networkId);
                wifiManager.disableNetwork(knownWifis.get(i).networkId);
            }
			i++;
		}
		// persist the configuration
		this.wifiManager.saveConfiguration();
		this.networksDisabled = true;	
		

	}
	
	/**
	 * Turn On Wifi
	 */
	private boolean turnWifiOn(){
		if (this.context == null){
			Log.alwaysError(WifiSensor.class.getName(), "Error turnWifiOn : ContextWrapper is null!");
			return false;
		}
		synchronized (this.wifiManager) {
			return ConnectivityHelper.enableWifi(this.context);
		}
	}
	
	
	/**
	 * scan the known network list, enable them back and re-associate
	 */
	private void restoreNetworks(){
		// Mirror of disableNetworks: acts only after a disable and clears both the list and the
		// flag when done.
		if (this.wifiManager == null || !this.networksDisabled)
			return;
	
		// iterate throug the list of known networks and enable them
		if (this.disabledNetworks != null){
			int i = 0;

			while (i < this.disabledNetworks.size()){
				// if removed from known list, add first
				int netId = this.wifiManager.updateNetwork(this.disabledNetworks.get(i));
				if (netId < 0)
					netId = this.wifiManager.addNetwork(this.disabledNetworks.get(i));
	            Log.alwaysWarn(WifiSensor.class.getName(), "DBG: add network :" + this.disabledNetworks.get(i).SSID + "  id:" + netId);
	            if (netId >= 0){
					// Passing false enables this network without disabling the others, so every
					// restored network competes normally.
					this.wifiManager.enableNetwork(netId, false);
				}
				i++;
			}
		}

		this.wifiManager.saveConfiguration();
		
		this.disabledNetworks = null;
		this.networksDisabled = false;	
		// force a wifi reconnection
		this.wifiManager.reassociate();
	}
	
	/**
	 * Initialize the Data and Wifi sensors
	 */
	synchronized private void initialize() {

		// if already initialized, return	
		if (this.status!=0)
			return;


		// The data-state listener is only installed if the optimization is on when initialize()
		// runs; turning it on later does not add it.
		if (this.optimizationEnabled){
			// register Data listener
			PhoneStateListener pListener = new PhoneStateListener(){
	
	
		        public long disconnectTime = 0;
		        public int lastDataState = TelephonyManager.DATA_DISCONNECTED;
		        public boolean pendingReset = false;
	
	
				public void onDataConnectionStateChanged(int state) {
			        String dataState = "UNKNOWN";
			        switch (state) {
			        case TelephonyManager.DATA_CONNECTED:
			          dataState = "DATA_CONNECTED";
			          break;
			        case TelephonyManager.DATA_CONNECTING:
			          dataState = "DATA_CONNECTING";
			          break;
			        case TelephonyManager.DATA_DISCONNECTED:
			          dataState = "DATA_DISCONNECTED";
			          break;
			        case TelephonyManager.DATA_SUSPENDED:
			          dataState = "DATA_SUSPENDED";
			          break;
			        default:
			        	break;
			        }		
			        Log.restricted(getClass().getName() , "Telephony Data state --> " + dataState);
	
			        // A mobile-data outage triggers a Wi-Fi reset only if a DISCONNECTED report
			        // arrives more than 6 s after the drop and data was up before. Example: data
			        // drops at t=0, so disconnectTime=0; a DISCONNECTED report at t=7000 with
			        // pendingReset set calls onDataConnectivitySuggestion.
			        if (state == TelephonyManager.DATA_DISCONNECTED) {
			        	if (this.lastDataState != TelephonyManager.DATA_DISCONNECTED) {
			        		this.disconnectTime = System.currentTimeMillis();
			        	}
			        	else if (System.currentTimeMillis() - disconnectTime > 6000 && this.pendingReset){
			        		WifiSensor.this.onDataConnectivitySuggestion();
			                this.pendingReset = false;
			        	}
			        }
			        else {
			        	// pendingReset is armed only when leaving the disconnected state, so each
			        	// outage leads to at most one suggestion.
			        	if (this.lastDataState == TelephonyManager.DATA_DISCONNECTED) {
			        		this.pendingReset = true;
			        	}
			        }
			        this.lastDataState = state;
	
		        }
	
		      };       
			
			((TelephonyManager)this.context.getSystemService(android.content.ContextWrapper.TELEPHONY_SERVICE)).listen(pListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
		
		}
		

		if (this.wifiManager != null 
				&& this.wifiManager.isWifiEnabled()){
		}
		// Moving to status 1 is what lets startScanner start scanning.
		this.status = 1;		
	}


	// try to reset the wifi driver child process
	private void resetWifi(){
			
		// A disabled radio is left alone; this runs from MSG_RESET on the sensor thread.
		if (this.wifiManager != null 
				&& this.wifiManager.isWifiEnabled()==false){
			return;
		}
		Log.restricted(WifiSensor.class.getName(), "reset lvl1");
		int previousStatus = this.status;
		// only reset a running scanner
		if (previousStatus!=2){
			return;
		}
		
		// first level: power cycle
		onControl(1, 0);

		// second level: hard reset
		if (this.wifiManager.getConnectionInfo() != null &&
    			this.wifiManager.getConnectionInfo().getSupplicantState() != SupplicantState.COMPLETED){
			Log.restricted(WifiSensor.class.getName(), "reset lvl2");
			turnWifiOff();
			turnWifiOn();
		}
		
		// Always true here, given the earlier return; it repeats start()'s onControl(0, 0).
		if (previousStatus==2){
			onControl(0, 0);
		}
		this.resetPending = false;

	}
	 
	private void startScanner(){
		if (this.wifiManager != null) {
			if(!this.wifiManager.isWifiEnabled()){
			}
		}		
		
		// 1: initialized, 2: running
		if (this.status == 1){
			// The lock is not reference counted, so the single release in stopScanner frees it
			// however often acquire was called.
			this.wifiLock = this.wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "com.example.WifiScanner");
	        this.wifiLock.setReferenceCounted(false);
	        
	        this.scanCollector = new WifiScan();

	        // apply the network optimization setting
	        this.setOptimization(optimizationEnabled);
	        
	        
	        if (this.wifiLock != null && !this.wifiLock.isHeld()){
	            try {
					this.wifiLock.acquire();
				} catch (Exception e) {
					Log.alwaysWarn(WifiSensor.class.getName(), "cannot acquire Wifi Lock : "+e);
				}
	        }

	        // register Wi-Fi listener
	        this.scanResultsFilter = new IntentFilter();
	        this.scanResultsFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
	        this.supplicantStateFilter = new IntentFilter();
	        this.supplicantStateFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
	        this.wifiStateFilter = new IntentFilter();
	        this.wifiStateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
	        this.scanResultsReceiver = new ScanResultsReceiver();
	        this.supplicantReceiver = new SupplicantStateReceiver();
	        this.networkReceiver = new NetworkStateReceiver();
	        this.scanResultsReceiver.register();
	        this.supplicantReceiver.register();
	        this.networkReceiver.register();
			boolean scanStarted = launchScan3();
        	// check periodically if the scan has been started
        	int j = 0;
        	// One attempt plus up to nine retries, one second apart, gives at most about 10 s of
        	// attempts; status becomes 2 whether or not any of them succeeded.
        	while (j < 9 && scanStarted == false) {
        		try {
        			Thread.sleep(1000);
        		} catch (InterruptedException e) {}	      

        		scanStarted = launchScan3();
        		j++;
        	}
			
	        this.status = 2;
	        this.state = 0;
		}
		else if (this.status == 2){
			handler.removeMessages(MSG_WIFI_COLLECTOR_START);
		}
		else{
			
			Log.alwaysWarn(WifiSensor.class.getName(), "cannot start Wifi scanner (not ready)");
		}
		
	}
	
	private void stopScanner(){
		
		// All queued scanner messages are dropped first, so a late timeout or reset cannot act
		// after the stop.
		if (handler != null){
			handler.removeMessages(MSG_WIFI_MEAS_TIMEOUT);
			handler.removeMessages(MSG_RESET);
			handler.removeMessages(MSG_WIFI_COLLECTOR_START);
			handler.removeMessages(MSG_WIFI_COLLECTOR_STOP);
			measurementPending = false;
		}		
		
		// Stopping is only done from status 2; the receivers are unregistered, the lock is
		// released and networks are restored before everything is dropped and status returns to 1.
		if (this.status == 2){
	        if (this.scanResultsReceiver != null) {
	            this.scanResultsReceiver.unregister();
	        }
	        if (this.supplicantReceiver != null){
	        	this.supplicantReceiver.unregister();
	        }
	        if (this.networkReceiver != null){
	        	this.networkReceiver.unregister();
	        }
	        if (this.wifiLock != null && this.wifiLock.isHeld()){
	        	this.wifiLock.release();
            }
	        this.setOptimization(false);
		    this.scanCollector = null;
		    this.scanResultsReceiver = null;
		    this.supplicantReceiver = null;
		    this.networkReceiver = null;
		    this.scanResultsFilter = null;
		    this.supplicantStateFilter = null;
		    this.wifiStateFilter = null;
		    this.wifiLock = null;
	
		    this.status = 1;
		    this.state = 1;
		}
		else{
			Log.alwaysWarn(WifiSensor.class.getName(), "cannot stop Wifi scanner (not running)");
		}
	}
	

	public void setListener(MeasurementListener listener){
		this.listener = listener;
	}

 
	/**
	 * Called with true from the scan-results broadcast and with false from the measurement
	 * timeout. New results are always added to the collector, but delivery only happens once the
	 * timeout has set measurementPending, so the second of the two events to arrive delivers.
	 * After delivering, it may roam, logs BSSID changes and launches the next scan.
	 */
	public void handleScanResults(boolean isNewMeasurement) {
		
		synchronized (this) {
			// if collector is stopped, ignore new scans
			if (this.status != 2){
				return;
			}
			
			if (isNewMeasurement){
		        this.scanEndTime = System.currentTimeMillis();
		        if ((this.scanCollector != null)){
		        	this.scanCollector.addScanResults(this.wifiManager.getScanResults(), 
		        								this.scanStartTime, 
		        								this.scanEndTime);
		        }
				
				// results arrived, so a pending reset is no longer needed
				if (this.resetPending){
                    if (this.scanCollector != null && this.scanCollector.getAccessPointCount() > 0){
                        // remove pending reset messages
                        if (handler != null)
                            handler.removeMessages(MSG_RESET);
                        
                        this.resetPending = false;
                        Log.restricted(WifiSensor.class.getName(), "Removing pending MSG_RESET messages from the queue");
                    }
                }
		        
			}				
				
			// if new deliver
			if (this.measurementPending){

				
				this.timeSinceLastReconnect = (System.currentTimeMillis() - lastReconnectTime);
				
		        WifiScan data = this.scanCollector;
		        // notify the listener when data is available
				MeasurementListener l = this.listener;
				if (l!=null)
					l.onMeasurement(data);
				
				if (this.observer != null) 
				{
					Log.restricted("i", "*************** wifiMeas" );
                    long timestamp = System.currentTimeMillis();
                    // deliveryTime, readings, sampleLimit and logSummary belong to the base class;
                    // the first delivery only stores the time, and each later one records the
                    // interval in milliseconds.
                    if (this.deliveryTime == 0) {
                        this.deliveryTime = timestamp;
                    }
                    else {
                        readings.add((int)(timestamp-deliveryTime));
                    }

                    // Example: previous delivery at 10000 and this one at 45000 gives a gap of
                    // 35000 > 30000, which is logged as a delay.
                    if (this.deliveryTime != 0 && (timestamp > this.deliveryTime + 30000)){
                        String msg = "No WifiInfo delivery completed since "+(timestamp - deliveryTime)+"ms";
                        logSummary(msg);
                    }
                    else if (readings.size() > sampleLimit){
                        String msg = "More than "+sampleLimit+" WifiInfo delivery completed";
                        logSummary(msg);
                    }
                    deliveryTime = timestamp;
                    this.observer.notifyOfNewData(TSENSORTYPE.WIFI, data.toBytes());
				}
				
				
				this.lastMeasurementTime = System.currentTimeMillis();
		        this.measurementPending = false;

		        // The collector object was just handed to the listener, so clearing it here also
		        // empties what the listener received.
		        this.scanCollector.clear();
				
				
				// reconnect when a stronger access point of the same network is seen
				try {
					// When roaming, the stop call runs now and onControl(0, 0) is posted for 2.5 s
					// later instead of sleeping, so neither this thread nor the monitor is held
					// meanwhile.
					if (this.shouldRoam()){

							reconnecting = true;
							onControl(1, 0);
                
							// start again 2.5 s later, without holding this thread and lock meanwhile
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									onControl(0, 0);
								}
							}, 2500);

							lastReconnectTime = System.currentTimeMillis();

            		}		

					// Starting from an empty string makes the first associated BSSID count as a
					// change and be logged.
					if(this.lastBssid == null)
						this.lastBssid = new String();
					
					if (this.lastBssid != null){
						if (wifiManager != null && 
						 wifiManager.getConnectionInfo() != null && 
						 wifiManager.getConnectionInfo().getSupplicantState() != null && 
						 (wifiManager.getConnectionInfo().getSupplicantState().equals(SupplicantState.ASSOCIATED) || 
						  wifiManager.getConnectionInfo().getSupplicantState().equals(SupplicantState.COMPLETED)) &&
						 wifiManager.getConnectionInfo().getBSSID() != null &&
						 !this.lastBssid.equalsIgnoreCase(wifiManager.getConnectionInfo().getBSSID()))
						{
							Log.alwaysWarn(this.getClass().getName(), 
									lastBssid+" - [ "+ wifiManager.getConnectionInfo().getBSSID() +" ]");
							
							this.lastBssid = wifiManager.getConnectionInfo().getBSSID();
						}
					}
					
				} catch (NullPointerException e) {
					Log.alwaysError(WifiSensor.class.getName(), e.toString());
				}
				

				// start again?
				if (!this.reconnecting)
					launchScan3();							
				
				this.reconnecting = false;
				
			}
		}
		
	}
	

	
	@Override
	public boolean startSampling() {
		boolean startApply = false;

		// Only posts the start; the result says whether it was queued, not whether scanning began.
		if (handler != null) {
			handler.sendEmptyMessage(MSG_WIFI_COLLECTOR_START);
			startApply = true;
		}
		
		return startApply;
	}


	public synchronized void setOptimization(boolean wsOptim) {
		this.optimizationEnabled = wsOptim;
		// The flag is always stored, but networks are changed only once initialized; startScanner
		// applies the stored value later.
		if (this.status == 1 || this.status == 2) {
			if (wsOptim) {
				disableNetworks();
			}
			else {
				restoreNetworks();
			}
		}
		Log.restricted(WifiSensor.class.getName(), "ws_optim="+this.optimizationEnabled+" disabled="+networksDisabled);
	}


	@Override
	public void stopSampling() {
		if (handler != null)
			handler.sendEmptyMessage(MSG_WIFI_COLLECTOR_STOP);
		// Waits at most 10 × 20 ms = 200 ms for stopScanner to leave status 2 and returns either
		// way.
		int i = 0;
		// wait for the sensor to be actually stopped
			try {
					while (i<10 && this.status == 2){
						Thread.sleep(20);
						i++;
					}
			} catch (InterruptedException e) {
			}		
		}
	

	


	@Override
	protected void finalize() {
		this.listener = null;
		this.context = null;
		this.wifiManager = null;
	}


	
	@SuppressWarnings("static-access")
	protected void onDataConnectivitySuggestion() {
		// Acts only when no measurement has been delivered for over 6 s; the radio is switched
		// off, then on again 500 ms later, before reset() schedules the driver reset.
		if (System.currentTimeMillis() - this.lastMeasurementTime > 6000){
	        try {
	            if (wifiManager.isWifiEnabled()) {
	                wifiManager.setWifiEnabled(false);
	                Thread.sleep(500);
	                wifiManager.setWifiEnabled(true);
	            }
	        } catch (SecurityException ex) {
	        	Log.alwaysError(WifiSensor.class.getName(), "SecurityException : " + ex.toString());
	        } catch (InterruptedException e) {

	        } catch (Exception e) {
	        	Log.alwaysError(WifiSensor.class.getName(), "Exception : " + e.toString());
			}
	        Log.restricted(WifiSensor.class.getName(), "dataConnectivitySuggestsReset!");
	        this.reset();
		}
		
	}	
	

	@Override
	public boolean isActive() {
		if (this.wifiManager == null)
			return false;
		else
			return this.wifiManager.isWifiEnabled();
	}	
	


	


	@Override
	public boolean isRunning() {	
		return (this.status == 2);
	}


	@Override
	public void pause() {
	}

	@Override
	public void reset() {
		super.reset();
		// Acts only while scanning and when no reset is queued; MSG_RESET is timed to fire 5 s
		// after the last scan start. Example: a scan started 2000 ms ago gives a delay of 5000 -
		// 2000 = 3000 ms.
		if (this.state == 0) {
            if (this.resetPending == false) {
                this.resetPending = true;
                long timePassedSinceStart = System.currentTimeMillis() - this.scanStartTime;
                if (timePassedSinceStart >= PERIOD_BETWEEN_SCANS) {	        	
                    Log.restricted(WifiSensor.class.getName(), "MSG_RESET message posted");
                    handler.sendEmptyMessage(MSG_RESET);
                }
                else if (timePassedSinceStart < PERIOD_BETWEEN_SCANS){
                    long delay = PERIOD_BETWEEN_SCANS - timePassedSinceStart;
                    Log.restricted(WifiSensor.class.getName(), "MSG_RESET message posted with a " + delay+"ms delay");
                    handler.sendEmptyMessageDelayed(MSG_RESET, delay);
                }
            }
		}
	}

	@Override
	public void resume() {
	}


	/**
	 * Thread loop, initialize and run wifi sensor. 
	 */
	@Override
	public void run() {
		// The looper must be prepared before the handler is created, so that the handler posts to
		// this thread; Looper.loop() then blocks for the thread's lifetime.
		Looper.prepare();
		this.looper = Looper.myLooper();
		handler = new WifiHandler(this);
		
		this.state = 1;
		initialize();


        Looper.loop();
	}


	@Override
	public void setConfigParam(SensorConfigParam configParam) {
		
	}


	@Override
	public void setPowerMode(TSENSORPOWERMODE pwrMode) {
		
	}


	@Override
	public void start() {
		super.start();
		Log.alwaysWarn(WifiSensor.class.getName(), "Starting Wifi sensors from native .....");
		// Like stop(), goes on to onControl only when enabled is false after the base call.
		if (this.enabled){
			return;
		}
		this.onControl(0, 0);
	}


	@Override
	public void stop() {
		
		super.stop();
		
		Log.alwaysWarn(WifiSensor.class.getName(), "Stoping Wifi sensors from native .....");

		if (this.enabled){
			return;
		}

		this.onControl(1, 0);

	}	
	
	/**
	 * Holds the sensor through a weak reference, so queued messages do not keep it reachable;
	 * messages that arrive after it is collected are ignored.
	 */
	private static class WifiHandler
    extends Handler
	{
    private WeakReference<WifiSensor> sensorRef;

    public WifiHandler(WifiSensor sensor){
    	sensorRef = new WeakReference<WifiSensor>(sensor);
    }

    @Override
    public void handleMessage(Message msg)
        {
    	WifiSensor sensor = sensorRef.get();
        if ((msg == null)||(sensor == null))
            return;
        switch (msg.what){
	    	case MSG_WIFI_MEAS_TIMEOUT:{
		            // The timeout always marks a measurement as due; it delivers right away only
		            // if results have already arrived, otherwise the next broadcast delivers.
		            sensor.measurementPending = true;
		            if ((sensor.scanCollector != null)&&(sensor.scanCollector.getAccessPointCount() > 0)){
		            	sensor.handleScanResults(false);
		            }
		    	}
		    	break;
	    	case MSG_RESET:{
					sensor.resetWifi();
	    		}
	    	break;
	    	case MSG_WIFI_COLLECTOR_START:{
					sensor.startScanner();
	    		}
	    		break;
	    	case MSG_WIFI_COLLECTOR_STOP:{
					sensor.stopScanner();
	    		}
	    		break;
	    	default:{
						Log.alwaysError(WifiHandler.class.getName(), "Unexpected message!");
	    			}
	    	break;
        }

    }
	}
	
	private class ScanResultsReceiver 
	extends BroadcastReceiver {
		/**
	     * 
	     * 		The broadcast receiver to handle Wi-Fi scan results. 
	     */
	    public ScanResultsReceiver() {
	    }
	    
	    
	    public void register() {
	    	// Registration goes through the shared static flag, so only the first receiver of any
	    	// instance is registered.
	    	if (context != null && scanResultsFilter!=null && !scanReceiverRegistered) {
	    		context.registerReceiver(this, scanResultsFilter);
                scanReceiverRegistered = true;
	    	}
	    }
	    
	    /**
	     * 
	     * Uregister the receiver. 
	     */
	    public void unregister() {
	    	if (scanReceiverRegistered && context != null) {
	    		try
                {
	    			context.unregisterReceiver(this);
                    scanReceiverRegistered = false;
                }
                catch (IllegalArgumentException ex) {
                		Log.alwaysError(ScanResultsReceiver.class.getName(), ex.toString());
                }
	    		
	    	}
	    }
	    
	    /**
	     * When new scan results are available, handle them. 
	     */
	    public void onReceive(Context c, Intent intent) {
	    	// The broadcast is handled with isNewMeasurement true, which adds fresh results before
	    	// any delivery.
	    	handleScanResults(true);
	    }
	  }	
	
	private class NetworkStateReceiver
	extends BroadcastReceiver
	{
	    public NetworkStateReceiver()
		{
		}
	    
	    public void register() 
	    {
	    	if (context != null && wifiStateFilter!=null && !networkReceiverRegistered)
	    	{
	    		context.registerReceiver(this, wifiStateFilter);
                networkReceiverRegistered = true;
	    	}
	    }
	    
	    public void unregister() 
	    {
            if (networkReceiverRegistered)
            {
            	try
                {
                    context.unregisterReceiver(this);
                    networkReceiverRegistered = false;
                }
                catch (IllegalArgumentException ex)
                {
                	Log.alwaysError(NetworkStateReceiver.class.getName(), ex.toString());
                }
            	
            }
        }
	    
	    public void onReceive(Context c, Intent intent) 
	    {
	        // Only logs the network state; it does not affect scanning.
	        NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
	        Log.restricted(NetworkStateReceiver.class.getName(), "Net state --> " + info.getState().name());
	    }
	}	
	 
	
    private class SupplicantStateReceiver
		extends BroadcastReceiver
		{
    	/**
    	 * Starts null for each new receiver, so the first event after a start can never trigger a
    	 * reset.
    	 */
    	private SupplicantState lastState = null;
    		
		  public SupplicantStateReceiver()
			{
			}
		
		  public void register() 
		  {
		  	if (context != null && supplicantStateFilter!=null && !supplicantReceiverRegistered)
		  	{
		   		context.registerReceiver(this, supplicantStateFilter);
                supplicantReceiverRegistered = true;
		  	}
		  }
		  
		  public void unregister() 
		  {
                if (supplicantReceiverRegistered && context!=null)
                {
                	try
                    {
                    	context.unregisterReceiver(this);
                        supplicantReceiverRegistered = false;
                    }
                    catch (IllegalArgumentException ex)
                    {
                    	Log.alwaysError(SupplicantStateReceiver.class.getName(), ex.toString());
                    }
                	
                }
            }
		  
		  public void onReceive(Context c, Intent intent) 
		  {
			  SupplicantState newSupplicantState = (SupplicantState) intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
			  
			  // Only a COMPLETED to DISCONNECTED transition, meaning a lost connection, asks for a
			  // reset.
			  if ((lastState != null)
					  &&(lastState == SupplicantState.COMPLETED)
					  &&(newSupplicantState == SupplicantState.DISCONNECTED)){
				  
				  WifiSensor.this.reset();				  
			  }
			  
			  lastState = newSupplicantState;
		  }
	}
		 
	
	
}
