/*
 * Stand-in for the positioning engine of the NAO SDK: the native library libnaojni.so behind
 * INAOServiceManager (System.loadLibrary("naojni"), INAOServiceManager.createInstance and its CppProxy).
 * It draws on no device and computes no position: it keeps the clients registered by the SDK's providers and
 * hands them what is fed to it (feedFix, feedStatus, feedSite, feedAlert, feedProximity), and it reads
 * alert files. The API key is checked by the vendor's server, which cannot be had: every synchronization
 * (and every upload, which needs the key too) is refused with NAOERRORCODE.INVALID_API_KEY.
 */
package stubs.nao;

import com.telmeno.naosdk.api.CGeofencePolygon;
import com.telmeno.naosdk.api.DeviceInfo;
import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.ICallback;
import com.telmeno.naosdk.api.IConnectivityHelper;
import com.telmeno.naosdk.api.IDebugCallback;
import com.telmeno.naosdk.api.IGPSGeofencingManager;
import com.telmeno.naosdk.api.IHttpHelper;
import com.telmeno.naosdk.api.IMeasureLogger;
import com.telmeno.naosdk.api.IMqttBroker;
import com.telmeno.naosdk.api.INAOAnalyticsClient;
import com.telmeno.naosdk.api.INAOBeaconConfClient;
import com.telmeno.naosdk.api.INAOBeaconReportingClient;
import com.telmeno.naosdk.api.INAOCoverageClient;
import com.telmeno.naosdk.api.INAOGeofencingClient;
import com.telmeno.naosdk.api.INAOInternalClient;
import com.telmeno.naosdk.api.INAOLocationClient;
import com.telmeno.naosdk.api.INAOProximityClient;
import com.telmeno.naosdk.api.INAOServiceManager;
import com.telmeno.naosdk.api.INAOSyncListener;
import com.telmeno.naosdk.api.INAOTrackingClient;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.IOSLocationRequester;
import com.telmeno.naosdk.api.IPlatformThreadFactory;
import com.telmeno.naosdk.api.IPrefHelper;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.ISensorProxyFactory;
import com.telmeno.naosdk.api.ISensorRequestListener;
import com.telmeno.naosdk.api.ISynchroBroker;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofenceData;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TALERTRULE;
import com.telmeno.naosdk.api.external.TBEACONSTATE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.naosdk.api.external.TPOWERMODE;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NaoEngine extends INAOServiceManager {
    private static final String KEY_REFUSED = "API key refused by the NAO server";

    private final String rootDir;
    private final List<INAOLocationClient> locationClients = new CopyOnWriteArrayList<>();
    private final List<INAOGeofencingClient> geofencingClients = new CopyOnWriteArrayList<>();
    private final List<INAOProximityClient> proximityClients = new CopyOnWriteArrayList<>();
    /** Every registered client with its power mode. */
    private final Map<Object, TPOWERMODE> clients = new ConcurrentHashMap<>();
    private volatile LocationFix lastFix;
    private volatile String siteCode = "";
    private volatile boolean running;
    private String rootURL;
    private String instanceID = "";
    private int minTimeBetweenSyncs;

    public NaoEngine(ISensorProxyFactory sensorFactory, IPlatformThreadFactory threadFactory, ISynchroBroker synchroBroker,
                     IMqttBroker mqttBroker, IHttpHelper httpHelper, IPrefHelper prefHelper,
                     IConnectivityHelper connectivityHelper, DeviceInfo deviceInfo, String rootDir) {
        this.rootDir = rootDir;
        this.rootURL = getDefaultRootURL();
    }

    // ---- input -------------------------------------------------------------------------------------

    /** A computed position: kept as the last known location and handed to the location clients. */
    public void feedFix(LocationFix fix) {
        lastFix = fix;
        for (INAOLocationClient client : locationClients) {
            client.onNewLocation(fix);
        }
    }

    public void feedStatus(TNAOFIXSTATUS status) {
        for (INAOLocationClient client : locationClients) {
            client.onStatusChanged(status);
        }
    }

    /** The device entering (or leaving) a site. */
    public void feedSite(String code, boolean enter) {
        siteCode = enter ? code : "";
        for (INAOLocationClient client : locationClients) {
            if (enter) {
                client.onEnterSite(code);
            } else {
                client.onExitSite(code);
            }
        }
    }

    public void feedAlert(NaoAlert alert, TALERTRULE rule) {
        for (INAOGeofencingClient client : geofencingClients) {
            client.onFireNaoAlert(alert, rule);
        }
    }

    public void feedProximity(TBEACONSTATE state, String beaconId) {
        for (INAOProximityClient client : proximityClients) {
            client.onProximityChange(state, beaconId);
        }
    }

    // ---- statics of INAOServiceManager (reached through the test shadow) ---------------------------

    /** The vendor's server root; it comes from the system property telmeno.nao.rootUrl. */
    public static String getDefaultRootURL() {
        return System.getProperty("telmeno.nao.rootUrl", "");
    }

    public static String getSoftwareVersion() {
        return "stand-in";
    }

    /** Site data comes from a synchronization, which the key check refuses: there is none. */
    public static ArrayList<GeofenceOS> getGeofences(String rootPath, String apiKey, LocationFix fix) {
        return new ArrayList<>();
    }

    public static ArrayList<String> getUuidList(String pdbIdsJsonString, String rootDir) {
        return new ArrayList<>();
    }

    /**
     * Reads alerts from a JSON array of {"id", "name", "content", "startTime", "endTime"}.
     */
    public static ArrayList<NaoAlert> parseAlertsFromFile(String filepath, String uuidList) {
        ArrayList<NaoAlert> alerts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(filepath).toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                alerts.add(new NaoAlert(o.optInt("id"), o.getString("name"), o.optString("content", null), null,
                        o.optLong("startTime"), o.optLong("endTime")));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read alerts from " + filepath, e);
        }
        return alerts;
    }

    // ---- clients -------------------------------------------------------------------------------------

    private boolean register(Object client) {
        clients.put(client, TPOWERMODE.LOW);
        return true;
    }

    private boolean unregister(Object client) {
        return clients.remove(client) != null;
    }

    private boolean setPowerMode(TPOWERMODE mode, Object client) {
        if (!clients.containsKey(client)) {
            return false;
        }
        clients.put(client, mode);
        return true;
    }

    @Override
    public boolean registerLocationClient(INAOLocationClient client, String name, ISensorRequestListener requestListener) {
        locationClients.add(client);
        return register(client);
    }

    @Override
    public boolean unregisterLocationClient(INAOLocationClient client) {
        locationClients.remove(client);
        return unregister(client);
    }

    @Override
    public boolean restartLocationService(INAOLocationClient client, String name, ISensorRequestListener requestListener) {
        unregisterLocationClient(client);
        return registerLocationClient(client, name, requestListener);
    }

    @Override
    public boolean registerGeofencingClient(INAOGeofencingClient client, String name, ISensorRequestListener requestListener) {
        geofencingClients.add(client);
        return register(client);
    }

    @Override
    public boolean unregisterGeofencingClient(INAOGeofencingClient client) {
        geofencingClients.remove(client);
        return unregister(client);
    }

    @Override
    public boolean registerProximityClient(INAOProximityClient client, String name, ISensorRequestListener requestListener) {
        proximityClients.add(client);
        return register(client);
    }

    @Override
    public boolean unregisterProximityClient(INAOProximityClient client) {
        proximityClients.remove(client);
        return unregister(client);
    }

    @Override
    public boolean registerAnalyticsClient(INAOAnalyticsClient client, String name, ISensorRequestListener requestListener) {
        return register(client);
    }

    @Override
    public boolean registerBeaconConfSynchroClient(String name, INAOBeaconConfClient client, ISensorRequestListener requestListener) {
        return register(client);
    }

    @Override
    public boolean registerBeaconReportingClient(INAOBeaconReportingClient client, String name, ISensorRequestListener requestListener) {
        return register(client);
    }

    @Override
    public boolean registerCoverageClient(INAOCoverageClient client, String name, ISensorRequestListener requestListener) {
        return register(client);
    }

    @Override
    public boolean registerInternalClient(INAOInternalClient client, String name, ISensorRequestListener requestListener) {
        return register(client);
    }

    @Override
    public boolean registerTrackingClient(INAOTrackingClient client, String name, ISensorRequestListener requestListener) {
        return register(client);
    }

    @Override
    public boolean unregisterAnalyticsClient(INAOAnalyticsClient client) {
        return unregister(client);
    }

    @Override
    public boolean unregisterBeaconConfSynchroClient(INAOBeaconConfClient client) {
        return unregister(client);
    }

    @Override
    public boolean unregisterBeaconReportingClient(INAOBeaconReportingClient client) {
        return unregister(client);
    }

    @Override
    public boolean unregisterCoverageClient(INAOCoverageClient client) {
        return unregister(client);
    }

    @Override
    public boolean unregisterInternalClient(INAOInternalClient client) {
        return unregister(client);
    }

    @Override
    public boolean unregisterTrackingClient(INAOTrackingClient client) {
        return unregister(client);
    }

    @Override
    public boolean setAnalyticsClientPowerMode(TPOWERMODE mode, INAOAnalyticsClient client) {
        return setPowerMode(mode, client);
    }

    @Override
    public boolean setBeaconProximityClientPowerMode(TPOWERMODE mode, INAOProximityClient client) {
        return setPowerMode(mode, client);
    }

    @Override
    public boolean setBeaconReportingClientPowerMode(TPOWERMODE mode, INAOBeaconReportingClient client) {
        return setPowerMode(mode, client);
    }

    @Override
    public boolean setCoverageClientPowerMode(TPOWERMODE mode, INAOCoverageClient client) {
        return setPowerMode(mode, client);
    }

    @Override
    public boolean setGeofencingClientPowerMode(TPOWERMODE mode, INAOGeofencingClient client) {
        return setPowerMode(mode, client);
    }

    @Override
    public boolean setLocationClientPowerMode(TPOWERMODE mode, INAOLocationClient client) {
        return setPowerMode(mode, client);
    }

    @Override
    public boolean setTrackingClientPowerMode(TPOWERMODE mode, INAOTrackingClient client) {
        return setPowerMode(mode, client);
    }

    /** HIGH as soon as one client asks for it. */
    @Override
    public TPOWERMODE getPowerMode() {
        return clients.containsValue(TPOWERMODE.HIGH) ? TPOWERMODE.HIGH : TPOWERMODE.LOW;
    }

    @Override
    public boolean hasServiceClients(String clientName) {
        return !clients.isEmpty();
    }

    // ---- server: the key check refuses --------------------------------------------------------------

    @Override
    public void synchronizeData(String apiKey, INAOSyncListener listener) {
        listener.onSyncFailure(NAOERRORCODE.INVALID_API_KEY, KEY_REFUSED);
    }

    @Override
    public void synchronizeDataForSites(String apiKey, INAOSyncListener listener, ArrayList<String> siteCodes) {
        synchronizeData(apiKey, listener);
    }

    @Override
    public void synchronizeMultiSitesData(String apiKey, INAOSyncListener listener, boolean isSendingLog) {
        synchronizeData(apiKey, listener);
    }

    @Override
    public void synchronizePdbsForSites(String apiKey, INAOSyncListener listener, ArrayList<String> siteCodes) {
        synchronizeData(apiKey, listener);
    }

    @Override
    public void uploadNAOLogInfo(String fileName) {
    }

    @Override
    public void uploadNAOLogDirectory(String apiKey, String sessionId, ICallback callback) {
        callback.onFailure(KEY_REFUSED);
    }

    // ---- state ---------------------------------------------------------------------------------------

    @Override
    public LocationFix getLastKnownLocation() {
        return lastFix;
    }

    @Override
    public boolean hasTriggeredEnterSite() {
        return !siteCode.isEmpty();
    }

    @Override
    public boolean hasTriggeredEnterCoverage() {
        return !siteCode.isEmpty();
    }

    @Override
    public String getCurrentSiteCode() {
        return siteCode;
    }

    @Override
    public String getCurrentSiteId() {
        return siteCode;
    }

    @Override
    public ArrayList<String> getCurrentZoneCode() {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<String> getCurrentGroupCode() {
        return new ArrayList<>();
    }

    @Override
    public boolean isInReplay() {
        return false;
    }

    @Override
    public void startReplay(String replayFileName, int timeBetweenReplays, float speed, ICallback callback) {
        callback.onFailure("replay needs the site data of a synchronization");
    }

    @Override
    public void stopReplay() {
    }

    @Override
    public ArrayList<NAOGeofenceData> getRegionsWithAlerts() {
        return new ArrayList<>();
    }

    @Override
    public NAOGeofenceData getGeofenceData(int id) {
        return null;
    }

    @Override
    public ArrayList<CGeofencePolygon> getGeofencePolygons(String identifier) {
        return new ArrayList<>();
    }

    @Override
    public boolean isBeaconOnSite(String proximityUUID) {
        return false;
    }

    @Override
    public String getAppFilePath(String filename) {
        return new File(rootDir, filename).getAbsolutePath();
    }

    @Override
    public String getAppLocalDir(String dir) {
        return new File(rootDir, dir).getAbsolutePath();
    }

    @Override
    public String getAppJsonString() {
        return null;
    }

    @Override
    public String getAppJsonStringByApikey(String appKey) {
        return null;
    }

    @Override
    public String getDatabaseVersions() {
        return "";
    }

    @Override
    public boolean isEncryptionEnabled() {
        return false;
    }

    @Override
    public boolean isLoggingAllowed() {
        return false;
    }

    @Override
    public void createGPSGeofenceManager(IGPSGeofencingManager caller, IOSLocationRequester requester) {
    }

    @Override
    public IOSLocationRequestListener getPdbsManager() {
        return null;
    }

    @Override
    public IOSLocationRequestListener getGeofencingOSManager() {
        return null;
    }

    @Override
    public ISensorObserver getSensorObserver() {
        return null;
    }

    @Override
    public IMeasureLogger getMeasureLogger() {
        return null;
    }

    @Override
    public void resetServices() {
    }

    @Override
    public void writeToLog(String logString) {
    }

    @Override
    public void stopServiceLog() {
    }

    @Override
    public String getInstanceID() {
        return instanceID;
    }

    @Override
    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void setAutoStartStop(boolean value) {
    }

    @Override
    public String getRootURL() {
        return rootURL;
    }

    @Override
    public void setRootURL(String rootURL) {
        this.rootURL = rootURL;
    }

    @Override
    public int getMinTimeBetweenSyncs() {
        return minTimeBetweenSyncs;
    }

    @Override
    public void setMinTimeBetweenSyncs(int minTimeBetweenSyncs) {
        this.minTimeBetweenSyncs = minTimeBetweenSyncs;
    }

    @Override
    public String getRootDir() {
        return rootDir;
    }

    @Override
    public void setDebugCallback(IDebugCallback debugCallback) {
    }

    @Override
    public void setSensorBypass(TSENSORTYPE stype, boolean bypass) {
    }

    @Override
    public String getServiceState() {
        return running ? "running" : "stopped";
    }

    @Override
    public String getClientServiceStatus() {
        return clients.size() + " clients";
    }

    @Override
    public void stopAndDestroyServices() {
        running = false;
        clients.clear();
        locationClients.clear();
        geofencingClients.clear();
        proximityClients.clear();
    }

    @Override
    public void sleepServices(long sleepTimeSec) {
    }

    @Override
    public void wakeServices() {
    }

    @Override
    public void setMainLoopSleepIntervalMs(int mainLoopSleepIntervalMs) {
    }
}
