/*
 * Runs an Android bound service that owns one beacon configuration client and exposes mission and
 * firmware-update operations to bound components. Callers bind, take the instance from
 * BeaconConfigBinder.getService, call resgisterNativeClient once, and only then use the mission
 * methods, which all dereference the client. Long-running mission calls are started on fresh
 * threads. Client events come back through beaconConfListener and are re-posted to the main
 * looper. There they fan out to every BeaconConfServiceListener added through the binder, or, for
 * firmware update requests, drive the DfuManager singleton.
 */
package com.telmeno.naosdk.fota.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.ui.ActivityUiHelper;
import com.telmeno.naosdk.api.ICrashLogHelper;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.controllers.DfuManager;
import com.telmeno.naosdk.fota.BLESettings;
import com.telmeno.naosdk.fota.Beacon;
import com.telmeno.naosdk.fota.BeaconConfMission;
import com.telmeno.naosdk.fota.BeaconConfiguration;
import com.telmeno.naosdk.fota.BeaconState;
import com.telmeno.naosdk.fota.BluespotVersion;
import com.telmeno.naosdk.fota.IBeaconConfListener;
import com.telmeno.naosdk.fota.MissionState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NAOBeaconConfService extends Service {
    /**
     * Takes the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * The handling application context
     */
    private Context context;

    /**
     * The Linked up BeaconConfiguration Client
     */
    private BeaconConfClient beaconConfClient;

    /**
     * Handler on the main looper
     */
    private Handler handler;

    /**
     * Flag to know if the client is registered
     */
    private boolean clientRegistered = false;

    /**
     * The crash logger
     */
    private ICrashLogHelper crashLogHelper = new ICrashLogHelper() {
        // Every method of this helper is empty, so crash log entries and keys given to the client
        // are discarded.
        @Override
        public void log(String log) {

        }

        @Override
        public void setBool(String key, boolean value) {

        }

        @Override
        public void setFloat(String key, float value) {

        }

        @Override
        public void setInt(String key, int value) {

        }

        @Override
        public void setString(String key, String value) {

        }

        @Override
        public void setUserIdentifier(String userIdentifier) {

        }
    };

    /**
     * The binder
     */
    private final IBinder mBinder = new BeaconConfigBinder();

    /**
     * Starts a new thread for each call, so the caller returns at once and two calls are not
     * ordered against each other. Needs resgisterNativeClient first; otherwise beaconConfClient is
     * null and the thread dies with a NullPointerException.
     */
    public void downloadMissions(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                beaconConfClient.downloadMissions();;
            }
        }).start();
    }

    /**
     * Unlike the threaded mission calls, the getters and setters run synchronously on the caller's
     * thread until the client returns.
     */
    public BLESettings getBLESettings(){
        return beaconConfClient.getBleSettings();
    }

    public BeaconState getBeaconState(int missionId, int beaconId){
        return beaconConfClient.getBeaconState(missionId, beaconId);
    }

    public List<Beacon> getBeaconsFromMission(int missionID){
        return beaconConfClient.getBeaconsFromMission(missionID);
    }

    /**
     * Parameters arrive beacon first but are passed to the client mission first; for example
     * getConfigurationFromBeacon(7, 3) asks for beacon 7 in mission 3.
     */
    public BeaconConfiguration getConfigurationFromBeacon(int beaconId, int missionId){
        return beaconConfClient.getBeaconConf(missionId, beaconId);
    }

    public MissionState getMissionState(int missionId){
        return beaconConfClient.getMissionState(missionId);
    }
    public BeaconConfClient getNativeBeaconConfClient(){
        return beaconConfClient;
    }
    /**
     * Stays true after onDestroy has unregistered the client, since the field is never cleared.
     */
    public boolean isClientInitialized(){
       return this.beaconConfClient != null;
    }
    /**
     * Every binding gets the same BeaconConfigBinder instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        // Every event relay in beaconConfListener posts through this handler, so listeners are
        // called on the main thread.
        handler = new Handler(getApplicationContext().getMainLooper());
    }

    @Override
    public void onDestroy() {
        // Unregisters from the synchro registry and clears the registration flag, but keeps the
        // client object.
        if(beaconConfClient != null) {
            beaconConfClient.unregisterClient();
            this.clientRegistered = false;
            Log.alwaysWarn(TAG, "Service stopped");
        }
        Log.alwaysWarn(TAG, "Service stopped");
    }

    /**
     * The service itself serves as the context, and the crash helper and beaconConfListener are
     * this service's fields, so every client event flows back here. A second call while registered
     * is ignored, even with a different site, URL or token.
     */
    public void resgisterNativeClient(final Activity activity, String applicationUuid, String appToken, int siteId, String cloudUrl, NAOSensorsListener listener){
        if(clientRegistered){
            Log.alwaysWarn(TAG,"Client already registered !");
            return;
        }
        beaconConfClient = new BeaconConfClient(this, siteId, cloudUrl, appToken, new ActivityUiHelper(activity), crashLogHelper, beaconConfListener);
        // registerClient builds the coverage manager from the sensors listener and links the
        // client into the SDK's synchro registry.
        beaconConfClient.registerClient(applicationUuid, listener);
        clientRegistered = true;
    }
    public void sendReports(){
        beaconConfClient.sendMissionReports();
    }

    public void setBLESettings(BLESettings settings){
        beaconConfClient.setBleSettings(settings);
    }

    /**
     * createFromScratch is passed on as the client's fromStart flag; each call starts its own
     * thread, as downloadMissions does.
     */
    public void startMission(final int missionId, final boolean createFromScratch){
        new Thread(new Runnable() {
            @Override
            public void run() {
                beaconConfClient.startMission(missionId, createFromScratch);
            }
        }).start();
    }
    public void stopMission(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                beaconConfClient.stopMission();
            }
        }).start();
    }

    public void synchronizeConfiguration(Beacon beaconToSync, BeaconConfiguration beaconConfToApply, BLESettings missionBLESettings, boolean sendFullconf){
        beaconConfClient.synchroConfiguration(beaconToSync, beaconConfToApply, missionBLESettings, sendFullconf);
    }

    /***
     * The code source declaration for the binding
     */
    public class BeaconConfigBinder extends Binder {
        /**
         * Duplicates are kept, so a listener added twice gets each event twice, and
         * removerObserver drops only one occurrence. Events iterate this list on the main thread,
         * so adds and removes belong on the main thread too.
         */
        public void addObserver(BeaconConfServiceListener listener){
            listeners.add(listener);
        }
        /**
         * Link up the BeaconConfig service
         *
         * @return the BeaconConfiguration Service instance
         */
        public NAOBeaconConfService getService() {
            // Hands out the outer service object itself, so bound callers invoke its methods
            // directly.
            return NAOBeaconConfService.this;
        }

        public void removerObserver(BeaconConfServiceListener listener){
            listeners.remove(listener);
        }
    }

    /**
     * The list of the service listeners
     */
    private ArrayList<BeaconConfServiceListener> listeners = new ArrayList<>();

    /**
     * The beaconconfiglistener
     */
    private IBeaconConfListener beaconConfListener = new IBeaconConfListener() {
        // Each callback wraps its work in a Runnable posted to the main-looper handler. Callers on
        // any thread return at once, and immediate posts run on the main thread in posting order.
        @Override
        public void onBeaconDfuAbort(final String deviceMac) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.alwaysWarn("", "onBeaconDfuAbort :" + deviceMac);
                    DfuManager.getInstance().abortDfu(deviceMac);
                }
            };
            handler.post(runnable);
        }

        // Posted with a 2000 ms delay, so events posted during that window run first. The
        // DfuManager singleton first gets the context and this client, whose onDfuComplete,
        // onDfuError and onDfuProgress forward to its linked service. It then registers its
        // progress listener, and only after that is startDfu called.
        @Override
        public void onBeaconDfuExecute(final String deviceMac, final String local_path, final String release) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.alwaysWarn("", "onBeaconDfuExecute :" + deviceMac + " " + "{" + release + "}");
                    DfuManager.getInstance().setContext(context);
                    DfuManager.getInstance().setConfClient(beaconConfClient);
                    DfuManager.getInstance().registerProgressListener();
                    DfuManager.getInstance().startDfu(deviceMac, local_path, release);
                }
            };
            handler.postDelayed(runnable, 2000);
        }

        @Override
        public void onBeaconDfuProgress(final int beaconID, final int progress) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A listener that adds or removes observers from inside this callback makes
                    // the ArrayList iterator throw ConcurrentModificationException.
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onBeaconDfuProgress(beaconID, progress);
                    }
                }
            };
            handler.post(runnable);
        }

        @Override
        public void onBeaconFlashLostDetected(final int beaconID) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onBeaconFlashLost(beaconID);
                    }
                }
            };
            handler.post(runnable);
        }

        @Override
        public void onBeaconRSSIChanged(final int beaconID, final int rssi) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onBeaconRssiChanged(beaconID, rssi);
                    }
                }
            };
            handler.post(runnable);
        }

        @Override
        public void onBeaconStateChanged(final int beaconID, final BeaconState state) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onBeaconStateChanged(beaconID, state);
                    }
                }
            };
            handler.post(runnable);
        }

        @Override
        public void onBeaconVersionFound(final int beaconID, final BluespotVersion version) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onBeaconVersion(beaconID, version);
                    }
                }
            };
            handler.post(runnable);
        }

        @Override
        public void onBeaconsSeen(final int beaconsSeen) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onBeaconsSeen(beaconsSeen);
                    }
                }
            };
            handler.post(runnable);
        }

        @Override
        public void onMissionStateChanged(final int missionID, final MissionState state) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onMissionStateChanged(missionID, state);
                    }
                }
            };
            handler.post(runnable);
        }

        // The same list object is handed to each listener in turn, so a listener that changes it
        // affects those called after it.
        @Override
        public void onMissionsFound(final ArrayList<BeaconConfMission> missions) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (Iterator<BeaconConfServiceListener> it = listeners.iterator(); it.hasNext(); ) {
                        BeaconConfServiceListener listener = it.next();
                        listener.onMissionsFound(missions);
                    }
                }
            };
            handler.post(runnable);
        }
    };

    /**
     * The BeaconConf Listener
     */
    public interface BeaconConfServiceListener {

        /**
         * Each callback here is invoked on the main thread, one listener at a time, in the order
         * the listeners were added.
         */
        void onBeaconDfuProgress(int beaconID, int progress);

        void onBeaconFlashLost(int beaconID);

        void onBeaconRssiChanged(int beaconID, int rssi);

        void onBeaconStateChanged(int beaconID, BeaconState state);

        void onBeaconVersion(int beaconID, BluespotVersion version);

        void onBeaconsSeen(int myBeaconsSeen);

        void onMissionStateChanged(int missionID, MissionState state);

        void onMissionsFound(List<BeaconConfMission> missions);
    }
}
