package com.telmeno.naosdk.fota.service;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;

import com.telmeno.naosdk.api.ICrashLogHelper;
import com.telmeno.naosdk.api.INAOBeaconConfClient;
import com.telmeno.naosdk.api.IUIHelper;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.fota.BLESettings;
import com.telmeno.naosdk.fota.Beacon;
import com.telmeno.naosdk.fota.BeaconConfiguration;
import com.telmeno.naosdk.fota.BeaconState;
import com.telmeno.naosdk.fota.IBeaconConfListener;
import com.telmeno.naosdk.fota.IBeaconConfService;
import com.telmeno.naosdk.fota.MissionState;
import com.telmeno.naosdk.gatt.GattManager;
import com.telmeno.naosdk.gatt.INAOGattListener;
import com.telmeno.naosdk.managers.CoverageManager;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.List;

/**
 * Interface implementation of the BeaconConfiguration
 */
public class BeaconConfClient extends INAOBeaconConfClient {
    /**
     * The context
     */
    private ContextWrapper contextWrapper;

    /**
     * The client GATT Manager
     */
    private GattManager gattManager;

    /**
     * The synchro listener
     */
    private CoverageManager synchroListener;

    /**
     * The SiteID
     */
    private int siteId;

    /**
     * The Cloud access token
     */
    private String cloudToken;

    /**
     * The URL of the cloud
     */
    private String cloudUrl;

    /**
     * The UI interface
     */
    private IUIHelper uiHelper;

    /**
     * The crash interface
     */
    private ICrashLogHelper crashLogHelper;

    /**
     * The event listener
     */
    private IBeaconConfListener beaconConfListener;

    /**
     * The linked up service
     */
    private IBeaconConfService service;

    /**
     * Handler
     */
    private Handler handler;

    /**
     * BeaconConfiguration component constructor
     *
     * @param context        the context
     * @param siteId         the site id
     * @param cloudURL       the cloud URL
     * @param cloudToken     the cloud token
     * @param uiHelper       the ui interface
     * @param crashLogHelper the crash interface
     * @param listener       the event listener
     */
    public BeaconConfClient(Context context, int siteId, String cloudURL, String cloudToken, IUIHelper uiHelper, ICrashLogHelper crashLogHelper, IBeaconConfListener listener) {
        // The wrapper is used both for the main looper below and as the context handed to
        // CoverageManager and GattManager.
        contextWrapper = new ContextWrapper(context);

        this.siteId = siteId;
        this.cloudToken = cloudToken;
        this.cloudUrl = cloudURL;
        this.uiHelper = uiHelper;
        this.crashLogHelper = crashLogHelper;
        this.beaconConfListener = listener;
        // Built on the application's main looper, so work posted through this handler, including
        // by the CoverageManager created in registerClient, runs on the main thread.
        this.handler = new Handler(contextWrapper.getApplicationContext().getMainLooper());
    }

    /**
     * Download the available missions from the server
     */
    public void downloadMissions() {
        // Every delegating method needs setBeaconConfService to have run first; until then service
        // is null and the call throws NullPointerException.
        service.downloadMissions();
    }

    /**
     * Get the beacon configuration to be synchronized
     *
     * @param today   the mission ID
     * @param beaconID the beacon ID
     * @return the beacon configuration
     */
    public BeaconConfiguration getBeaconConf(int today, int beaconID) {
        // The first argument is passed on as the mission ID, so callers give mission then beacon.
        return service.getBeaconConfToSynchronize(today, beaconID);
    }

    /**
     * Get the beacon state from a mission
     *
     * @param today   the mission ID
     * @param beaconId the beacon ID
     * @return the beacon state
     */
    public BeaconState getBeaconState(int today, int beaconId) {
        return service.getBeaconState(today, beaconId);
    }

    /**
     * Get the beacons from the mission
     *
     * @param missionID the mission ID
     * @return the beacon list
     */
    public List<Beacon> getBeaconsFromMission(int missionID) {
        return service.getBeaconsFromMission(missionID);
    }

    /**
     * Get the BLE Settings
     * @return the ble settings
     */
    public BLESettings getBleSettings() {
        return service.getBLESettings();
    }

    /**
     * Get the cloud access URL
     *
     * @return the cloud URL
     */
    @Override
    public String getCloudURL() {
        return this.cloudUrl;
    }

    /**
     * Get the crash log
     * @return the crash log interface
     */
    @Override
    public ICrashLogHelper getCrashLogHelper() {
        return crashLogHelper;
    }

    /**
     * Get the mission state
     *
     * @param missionID the mission ID
     * @return the mission state
     */
    public MissionState getMissionState(int missionID) {
        return service.getMissionState(missionID);
    }

    /**
     * Get the general UI interface
     *
     * @return the ui interface
     */
    @Override
    public IUIHelper getUIHelper() {
        return this.uiHelper;
    }

    /**
     * Event jack for the OS DFU success
     *
     * @param deviceMac the device mac address
     */
    public void onDfuComplete(String deviceMac) {
        service.onDfuComplete(deviceMac);
    }

    /**
     * Event jack for the OS DFU error
     *
     * @param deviceMac the device mac address
     */
    public void onDfuError(String deviceMac) {
        service.onDfuError(deviceMac);
    }

    /**
     * Event jack for the OS DFU progressing
     *
     * @param deviceMac the device mac address
     * @param progress  the progression in %
     */
    public void onDfuProgress(String deviceMac, int progress) {
        service.onDfuProgress(deviceMac, progress);
    }

    @Override
    public void onError(NAOERRORCODE erroCode, String message) {

    }

    /**
     * Register the handling application
     *
     * @param applicationUuid the application uuid
     * @param listener        the sensor listener
     */
    public void registerClient(String applicationUuid, NAOSensorsListener listener) {
        synchroListener = new CoverageManager(handler, listener, contextWrapper);
        // Each call builds a new CoverageManager and registers this client with it under
        // applicationUuid.
        NaoServiceManager.getService().getNaoContext().synchroRegistry.registerBeaconConfSynchroClient(applicationUuid, this, synchroListener); //Link up the Client with the NaoContext
    }

    /**
     * Send the reports from the last mission to the server
     */
    public void sendMissionReports() {
        service.sendMissionsReports();
    }

    /**
     * Set the GATT listener instance
     *
     * @param gattListener the GATT listener
     */
    @Override
    public void setBeaconConfGattListener(INAOGattListener gattListener) {
        // Call this before setBeaconConfService, which hands the current gattManager to the
        // service; if it has not run yet, the service receives null.
        gattManager = new GattManager(contextWrapper, gattListener);
    }

    /**
     * Set the Beacon Config Service field
     *
     * @param service the beacon config service interface
     */
    @Override
    public void setBeaconConfService(IBeaconConfService service) {
        // Every service attached here gets the listener, GATT manager, token and site id captured
        // at construction, so later changes to those values are not pushed.
        this.service = service;
        this.service.setBeaconConfListener(beaconConfListener);
        this.service.setGattInterface(gattManager);
        this.service.setCloudToken(cloudToken);
        this.service.setSiteID(siteId);
    }

    /**
     * @param settings Set the BLESettings
     */
    public void setBleSettings(BLESettings settings) {
        service.setBLESettings(settings);
    }

    /**
     * Starts a beacon mission
     *
     * @param missionID the mission ID
     * @param fromStart the flag to restart the mission
     */
    public void startMission(int missionID, boolean fromStart) {
        service.startMission(missionID, fromStart);
    }

    /**
     * Aborts the current mission
     */
    public void stopMission() {
        service.stopMission();
    }

    /**
     * Synchronize the configuration to the beacon
     *
     * @param beaconToSync        the beacon to synchronize
     * @param beaconConfToApply the beacon configuration to apply
     * @param missionBLESettings    the mission settings to switch the beacon at
     * @param sendFullConfig    the flag to perform full or partial config
     */
    public void synchroConfiguration(Beacon beaconToSync, BeaconConfiguration beaconConfToApply, BLESettings missionBLESettings, boolean sendFullConfig) {
        service.synchronizeBeaconWithConf(beaconToSync, beaconConfToApply, missionBLESettings, sendFullConfig);
    }

    /**
     * Unregister the Beacon Configuration client
     */
    public void unregisterClient() {
        // Unregistration goes by this instance, so it must be the same object that was passed in
        // registerClient.
        NaoServiceManager.getService().getNaoContext().synchroRegistry.unregisterBeaconConfSynchroClient(this);
    }
}
