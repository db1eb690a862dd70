/*
 * Declares the Java side of a service manager whose work is done in native code: an abstract API
 * made of static native helpers, plus instance methods that a private nested proxy forwards to
 * native code. Static methods such as the encryption, JSON, geofence and UUID helpers need no
 * instance, while instance methods act on one native object created through createInstance.
 * CppProxy holds that object's handle, checks by assertion that it has not been destroyed, and
 * passes the handle as the first argument of each matching private native method. The handle is
 * released exactly once, either by an explicit destroy() call or from finalize when the proxy is
 * garbage-collected.
 */
package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOGeofenceData;
import com.telmeno.naosdk.api.external.NAORegionGroup;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TPOWERMODE;

import java.util.ArrayList;

/**
 * Callers program against this abstract type; the instance methods declared below carry no Java
 * body here and are implemented by the nested CppProxy, which adds no logic of its own beyond the
 * destroyed-state assertion and the handle argument.
 */
public abstract class INAOServiceManager {
    /**
     * Entry point for obtaining a manager: the platform helpers, device info and root directory go
     * straight to native code, which produces the instance. CppProxy's constructor is private and
     * no Java code here calls it, so any proxy instance must be built from the native side. This
     * is the only method in the class whose return type is INAOServiceManager.
     */
    static public native INAOServiceManager createInstance(ISensorProxyFactory androidSensorFactory, IPlatformThreadFactory threadFactory, ISynchroBroker synchroBroker, IMqttBroker mqttBroker, IHttpHelper httpHelper, IPrefHelper prefHelper, IConnectivityHelper connectivityHelper, DeviceInfo deviceInfo, String rootDir);

    /**
     * Each power-mode setter takes the mode plus one specific client type, so the compiler rejects
     * passing, for example, a location client to the analytics setter; the boolean result comes
     * straight from the native call.
     */
    abstract public boolean setAnalyticsClientPowerMode(TPOWERMODE mode, INAOAnalyticsClient client);

    abstract public boolean setBeaconProximityClientPowerMode(TPOWERMODE mode, INAOProximityClient client);

    abstract public boolean setBeaconReportingClientPowerMode(TPOWERMODE mode, INAOBeaconReportingClient client);

    abstract public boolean setCoverageClientPowerMode(TPOWERMODE mode, INAOCoverageClient client);

    abstract public boolean setGeofencingClientPowerMode(TPOWERMODE mode, INAOGeofencingClient client);

    abstract public boolean setLocationClientPowerMode(TPOWERMODE mode, INAOLocationClient client);

    abstract public boolean setTrackingClientPowerMode(TPOWERMODE mode, INAOTrackingClient client);

    /**
     * Returns a native-side flag with no parameters; together with hasTriggeredEnterSite it lets a
     * caller poll state instead of waiting for a callback.
     */
    abstract public boolean hasTriggeredEnterCoverage();

    abstract public boolean hasTriggeredEnterSite();

    /**
     * The returned LocationFix is whatever object the native call hands back; this layer neither
     * builds nor caches it.
     */
    abstract public LocationFix getLastKnownLocation();

    abstract public boolean isInReplay();

    /**
     * The concrete ArrayList return type, rather than List, means the native side must supply an
     * ArrayList (or null) for this and every other list-returning method here.
     */
    abstract public ArrayList<NAOGeofenceData> getRegionsWithAlerts();

    abstract public String getCurrentSiteCode();

    abstract public ArrayList<String> getCurrentZoneCode();

    /**
     * getAppFilePath and getAppLocalDir each take a single name and return a String computed
     * natively for the current instance, unlike the static JSON helpers below, which take explicit
     * root paths.
     */
    abstract public java.lang.String getAppFilePath(java.lang.String filename);

    abstract public java.lang.String getAppLocalDir(java.lang.String dir);

    /**
     * Static and native, so it can run without any manager instance or handle; the API key is
     * passed per call instead of being read from instance state.
     */
    public static native java.lang.String encryptWithApikey(java.lang.String jsonString, java.lang.String apiKey);

    public static native java.lang.String decryptWithApikey(java.lang.String encodedString, java.lang.String apiKey);

    /**
     * The key-less encrypt and decrypt variants take only the string, so any key they use is
     * chosen on the native side rather than supplied by the caller.
     */
    public static native java.lang.String encrypt(java.lang.String jsonString);

    public static native java.lang.String decrypt(java.lang.String encodedString);

    /**
     * Static JSON lookups take the root path explicitly, which lets callers read app configuration
     * before createInstance has run; the second variant adds a release directory name under that
     * root.
     */
    public static native java.lang.String getAppJsonStringFromPath(java.lang.String rootPath);

    public static native java.lang.String getAppJsonStringFromRootPath(java.lang.String rootPath, java.lang.String appKeyReleaseNameDir);

    abstract public java.lang.String getAppJsonString();

    abstract public java.lang.String getAppJsonStringByApikey(java.lang.String appKey);

    /**
     * Both geofence helpers take the same three inputs (root path, metadata JSON text and a
     * LocationFix) and return fresh lists of GeofenceOS from native code without touching any
     * instance.
     */
    public static native java.util.ArrayList<com.telmeno.naosdk.api.GeofenceOS> getGeofenceGPS(java.lang.String rootPath, java.lang.String pdbsMetaJsonString, com.telmeno.naosdk.api.LocationFix ll);

    public static native java.util.ArrayList<com.telmeno.naosdk.api.GeofenceOS> getPdbsMetaCircle(java.lang.String rootPath, java.lang.String pdbsMetaJsonString, com.telmeno.naosdk.api.LocationFix ll);

    /**
     * Static boolean check over the metadata JSON, a root directory identifier and an assets
     * location; it needs no instance, so it can be called before the manager exists.
     */
    public static native boolean needsToCopyAssets(java.lang.String pdbsMetaJsonString, java.lang.String rootDirIdentifier, java.lang.String assetsLocation);

    abstract public java.lang.String getCurrentSiteId();

    abstract public java.util.ArrayList<java.lang.String> getCurrentGroupCode();

    /**
     * Returns nothing, so the only observable outcome of this call is whatever native code does
     * with the caller and requester objects it receives.
     */
    abstract public void createGPSGeofenceManager(IGPSGeofencingManager caller, IOSLocationRequester requester);

    /**
     * getAPIKeyRelDirectory, getSoftwareVersion and getDefaultRootURL are instance-free static
     * natives, usable for setup before or without createInstance.
     */
    public static native java.lang.String getAPIKeyRelDirectory(java.lang.String apiKey);

    public static native java.lang.String getSoftwareVersion();

    /**
     * UUID list lookup takes a JSON string of ids and a root directory; the result is a String
     * list built natively.
     */
    public static native java.util.ArrayList<java.lang.String> getUuidList(java.lang.String pdbIdsJsonString, java.lang.String rootDir);

    /**
     * The region-group and alert parsers take a file path and a uuidList passed as one String, not
     * as the ArrayList that getUuidList returns.
     */
    public static native java.util.ArrayList<NAORegionGroup> parseRegionGroupsFromFile(java.lang.String filepath, java.lang.String uuidList);

    public static native java.util.ArrayList<NaoAlert> parseAlertsFromFile(java.lang.String filepath, java.lang.String uuidList);

    abstract public java.lang.String getDatabaseVersions();

    public static native java.lang.String getDefaultRootURL();

    /**
     * Membership test by proximity UUID string; the answer comes from native state held by this
     * instance.
     */
    abstract public boolean isBeaconOnSite(java.lang.String proximityUUID);

    abstract public boolean isEncryptionEnabled();

    /**
     * getPdbsManager and getGeofencingOSManager share the same return type,
     * IOSLocationRequestListener, so both objects can be handed to code that accepts that
     * listener.
     */
    abstract public IOSLocationRequestListener getPdbsManager();

    abstract public IOSLocationRequestListener getGeofencingOSManager();

    abstract public ISensorObserver getSensorObserver();

    abstract public IMeasureLogger getMeasureLogger();

    /**
     * Lookup by integer id, unlike getGeofencePolygons just below, which takes a String
     * identifier.
     */
    abstract public NAOGeofenceData getGeofenceData(int id);

    abstract public java.util.ArrayList<CGeofencePolygon> getGeofencePolygons(java.lang.String identifier);

    abstract public boolean isLoggingAllowed();

    abstract public TPOWERMODE getPowerMode();

    /**
     * Every register method returns a boolean from native code and takes the client, a name and an
     * ISensorRequestListener.
     */
    abstract public boolean registerAnalyticsClient(INAOAnalyticsClient client, java.lang.String name, ISensorRequestListener requestListener);

    /**
     * Unlike the other register methods, this one takes the name before the client; the proxy
     * forwards the arguments in this same order.
     */
    abstract public boolean registerBeaconConfSynchroClient(java.lang.String name, INAOBeaconConfClient client, ISensorRequestListener requestListener);

    abstract public boolean registerBeaconReportingClient(INAOBeaconReportingClient client, java.lang.String name, ISensorRequestListener requestListener);

    abstract public boolean registerCoverageClient(INAOCoverageClient client, java.lang.String name, ISensorRequestListener requestListener);

    abstract public boolean registerGeofencingClient(INAOGeofencingClient client, java.lang.String name, ISensorRequestListener requestListener);

    abstract public boolean registerInternalClient(INAOInternalClient client, java.lang.String name, ISensorRequestListener requestListener);

    abstract public boolean registerLocationClient(INAOLocationClient client, java.lang.String name, ISensorRequestListener requestListener);

    abstract public boolean registerProximityClient(INAOProximityClient client, java.lang.String name, ISensorRequestListener requestListener);

    abstract public boolean registerTrackingClient(INAOTrackingClient client, java.lang.String name, ISensorRequestListener requestListener);

    /**
     * Unregister methods take only the client object, with no name, so the native side must
     * identify the registration from that object alone.
     */
    abstract public boolean unregisterAnalyticsClient(INAOAnalyticsClient client);

    abstract public boolean unregisterBeaconConfSynchroClient(INAOBeaconConfClient client);

    abstract public boolean unregisterBeaconReportingClient(INAOBeaconReportingClient client);

    abstract public boolean unregisterCoverageClient(INAOCoverageClient client);

    abstract public boolean unregisterGeofencingClient(INAOGeofencingClient client);

    abstract public boolean unregisterInternalClient(INAOInternalClient client);

    abstract public boolean unregisterLocationClient(INAOLocationClient client);

    abstract public boolean unregisterProximityClient(INAOProximityClient client);

    abstract public boolean unregisterTrackingClient(INAOTrackingClient client);

    /**
     * Takes the same three arguments as registerLocationClient and returns a boolean in the same
     * way.
     */
    abstract public boolean restartLocationService(INAOLocationClient client, java.lang.String name, ISensorRequestListener requestListener);

    abstract public void resetServices();

    /**
     * The four synchronize methods return void; results reach the caller only through the
     * INAOSyncListener passed in.
     */
    abstract public void synchronizeData(java.lang.String rootUrl, INAOSyncListener listener);

    /**
     * synchronizeDataForSites and synchronizePdbsForSites share one signature and differ only in
     * which native method the proxy calls.
     */
    abstract public void synchronizeDataForSites(java.lang.String rootUrl, INAOSyncListener listener, java.util.ArrayList<java.lang.String> siteCodes);

    abstract public void synchronizeMultiSitesData(java.lang.String rootUrl, INAOSyncListener listener, boolean isSendingLog);

    abstract public void synchronizePdbsForSites(java.lang.String rootUrl, INAOSyncListener listener, java.util.ArrayList<java.lang.String> siteCodes);

    /**
     * Takes a name string, the same type as the name argument of the register methods, and returns
     * a native boolean.
     */
    abstract public boolean hasServiceClients(java.lang.String clientName);

    abstract public void writeToLog(java.lang.String logString);

    abstract public void stopServiceLog();

    /**
     * Replay control: the call returns void, and progress or completion is reported through the
     * ICallback argument; isInReplay exposes the current state.
     */
    abstract public void startReplay(java.lang.String replayFileName, int timeBetweenReplays, float speed, ICallback callback);

    abstract public void stopReplay();

    abstract public void uploadNAOLogInfo(java.lang.String rootUrl);

    /**
     * Upload is asynchronous from the caller's view, since the method returns void and takes an
     * ICallback.
     */
    abstract public void uploadNAOLogDirectory(java.lang.String rootUrl, java.lang.String sessionId, ICallback callback);

    /**
     * Instance ID, root URL and minimum sync time each come as a getter/setter pair whose value is
     * stored on the native side, not in Java fields.
     */
    abstract public java.lang.String getInstanceID();

    abstract public void setInstanceID(java.lang.String instanceID);

    abstract public boolean isRunning();

    /**
     * start and stop return void; isRunning is the way to read the resulting state.
     */
    abstract public void start();

    abstract public void stop();

    /**
     * Takes one boolean flag that is forwarded unchanged to native code.
     */
    abstract public void setAutoStartStop(boolean value);

    abstract public java.lang.String getRootURL();

    abstract public void setRootURL(java.lang.String rootURL);

    abstract public int getMinTimeBetweenSyncs();

    abstract public void setMinTimeBetweenSyncs(int minTimeBetweenSyncs);

    abstract public java.lang.String getRootDir();

    abstract public void setDebugCallback(IDebugCallback debugCallback);

    /**
     * Bypass is set per sensor type, so one call changes one TSENSORTYPE at a time.
     */
    abstract public void setSensorBypass(TSENSORTYPE stype, boolean bypass);

    /**
     * getServiceState and getClientServiceStatus return status text built by native code.
     */
    abstract public java.lang.String getServiceState();

    abstract public java.lang.String getClientServiceStatus();

    /**
     * Unlike CppProxy.destroy(), this is an ordinary native call on a live handle: it does not set
     * the destroyed flag, so the proxy stays usable and its handle is still freed later by destroy
     * or finalize.
     */
    abstract public void stopAndDestroyServices();

    /**
     * Sleep length is given in seconds as a long; wakeServices takes no arguments.
     */
    abstract public void sleepServices(long sleepTimeSec);

    abstract public void wakeServices();

    /**
     * Interval is given in milliseconds as an int.
     */
    abstract public void setMainLoopSleepIntervalMs(int mainLoopSleepIntervalMs);

    /**
     * Wraps one native object: every override asserts the object is live, then calls a private
     * native method with nativeRef followed by the public method's own arguments.
     */
    private static final class CppProxy extends INAOServiceManager {
        /**
         * Final and non-zero by construction, so the handle can never be changed or cleared, even
         * after destroy.
         */
        private final long nativeRef;
        /**
         * Shared by destroy, finalize and every assertion; being atomic lets destroy run from any
         * thread, including the finalizer thread, without freeing twice.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        /**
         * Private and not called from any Java code shown, so instances must be constructed from
         * the native side.
         */
        private CppProxy(long nativeRef) {
            // Rejects a zero handle up front, so every proxy that exists holds a non-zero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Receives the handle as an argument rather than reading a field, matching the convention
         * of the other native methods.
         */
        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet returns the old value and stores true in one atomic step; if two threads
            // race, only the one that sees false goes on to free.
            boolean destroyed = this.destroyed.getAndSet(true);
            // Example: an explicit destroy() sees false and frees; when the GC later calls
            // finalize, destroy sees true and skips, so nativeDestroy runs once.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback release for proxies nobody destroyed explicitly; it runs only when the garbage
         * collector finalizes the object, so timing is not predictable.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            // Chained after destroy so the superclass finalizer still runs once the native release
            // is done.
            super.finalize();
        }

        @Override
        public boolean setAnalyticsClientPowerMode(TPOWERMODE mode, INAOAnalyticsClient client) {
            // The check runs only when the JVM has assertions enabled; with them off it is
            // skipped, so callers must themselves avoid using the proxy after destroy.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Passes the handle first and the caller's arguments unchanged after it; the boolean
            // result is returned as-is.
            return native_setAnalyticsClientPowerMode(this.nativeRef, mode, client);
        }

        /**
         * Takes the handle explicitly so the native implementation can locate the object this
         * proxy wraps.
         */
        private native boolean native_setAnalyticsClientPowerMode(long _nativeRef, TPOWERMODE mode, INAOAnalyticsClient client);

        @Override
        public boolean setBeaconProximityClientPowerMode(TPOWERMODE mode, INAOProximityClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setBeaconProximityClientPowerMode(this.nativeRef, mode, client);
        }

        private native boolean native_setBeaconProximityClientPowerMode(long _nativeRef, TPOWERMODE mode, INAOProximityClient client);

        @Override
        public boolean setBeaconReportingClientPowerMode(TPOWERMODE mode, INAOBeaconReportingClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setBeaconReportingClientPowerMode(this.nativeRef, mode, client);
        }

        private native boolean native_setBeaconReportingClientPowerMode(long _nativeRef, TPOWERMODE mode, INAOBeaconReportingClient client);

        @Override
        public boolean setCoverageClientPowerMode(TPOWERMODE mode, INAOCoverageClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setCoverageClientPowerMode(this.nativeRef, mode, client);
        }

        private native boolean native_setCoverageClientPowerMode(long _nativeRef, TPOWERMODE mode, INAOCoverageClient client);

        @Override
        public boolean setGeofencingClientPowerMode(TPOWERMODE mode, INAOGeofencingClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setGeofencingClientPowerMode(this.nativeRef, mode, client);
        }

        private native boolean native_setGeofencingClientPowerMode(long _nativeRef, TPOWERMODE mode, INAOGeofencingClient client);

        @Override
        public boolean setLocationClientPowerMode(TPOWERMODE mode, INAOLocationClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setLocationClientPowerMode(this.nativeRef, mode, client);
        }

        private native boolean native_setLocationClientPowerMode(long _nativeRef, TPOWERMODE mode, INAOLocationClient client);

        @Override
        public boolean setTrackingClientPowerMode(TPOWERMODE mode, INAOTrackingClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_setTrackingClientPowerMode(this.nativeRef, mode, client);
        }

        private native boolean native_setTrackingClientPowerMode(long _nativeRef, TPOWERMODE mode, INAOTrackingClient client);

        @Override
        public boolean hasTriggeredEnterCoverage() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Parameterless getters follow the same pattern: assertion, then a native call with
            // the handle as the only argument.
            return native_hasTriggeredEnterCoverage(this.nativeRef);
        }

        private native boolean native_hasTriggeredEnterCoverage(long _nativeRef);

        @Override
        public boolean hasTriggeredEnterSite() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_hasTriggeredEnterSite(this.nativeRef);
        }

        private native boolean native_hasTriggeredEnterSite(long _nativeRef);

        @Override
        public LocationFix getLastKnownLocation() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native result directly; no copy or null check is made in Java.
            return native_getLastKnownLocation(this.nativeRef);
        }

        private native LocationFix native_getLastKnownLocation(long _nativeRef);

        @Override
        public boolean isInReplay() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isInReplay(this.nativeRef);
        }

        private native boolean native_isInReplay(long _nativeRef);

        @Override
        public ArrayList<NAOGeofenceData> getRegionsWithAlerts() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The list object returned by native code goes straight to the caller, with no
            // wrapping.
            return native_getRegionsWithAlerts(this.nativeRef);
        }

        private native ArrayList<NAOGeofenceData> native_getRegionsWithAlerts(long _nativeRef);

        @Override
        public String getCurrentSiteCode() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCurrentSiteCode(this.nativeRef);
        }

        private native String native_getCurrentSiteCode(long _nativeRef);

        @Override
        public ArrayList<String> getCurrentZoneCode() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCurrentZoneCode(this.nativeRef);
        }

        private native ArrayList<String> native_getCurrentZoneCode(long _nativeRef);

        @Override
        public String getAppFilePath(String filename) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The filename argument is forwarded unchanged with the handle.
            return native_getAppFilePath(this.nativeRef, filename);
        }

        private native String native_getAppFilePath(long _nativeRef, String filename);

        @Override
        public String getAppLocalDir(String dir) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getAppLocalDir(this.nativeRef, dir);
        }

        private native String native_getAppLocalDir(long _nativeRef, String dir);

        @Override
        public String getAppJsonString() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getAppJsonString(this.nativeRef);
        }

        private native String native_getAppJsonString(long _nativeRef);

        @Override
        public String getAppJsonStringByApikey(String apikey) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getAppJsonStringByApikey(this.nativeRef, apikey);
        }

        private native String native_getAppJsonStringByApikey(long _nativeRef, String apikey);

        @Override
        public String getCurrentSiteId() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCurrentSiteId(this.nativeRef);
        }

        private native String native_getCurrentSiteId(long _nativeRef);

        @Override
        public ArrayList<String> getCurrentGroupCode() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCurrentGroupCode(this.nativeRef);
        }

        private native ArrayList<String> native_getCurrentGroupCode(long _nativeRef);

        @Override
        public void createGPSGeofenceManager(IGPSGeofencingManager caller, IOSLocationRequester requester) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Void delegate; nothing comes back to Java, so any failure shows up only as an
            // exception from the native call.
            native_createGPSGeofenceManager(this.nativeRef, caller, requester);
        }

        private native void native_createGPSGeofenceManager(long _nativeRef, IGPSGeofencingManager caller, IOSLocationRequester requester);

        @Override
        public String getDatabaseVersions() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getDatabaseVersions(this.nativeRef);
        }

        private native String native_getDatabaseVersions(long _nativeRef);

        @Override
        public boolean isBeaconOnSite(String proximityUUID) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isBeaconOnSite(this.nativeRef, proximityUUID);
        }

        private native boolean native_isBeaconOnSite(long _nativeRef, String proximityUUID);

        @Override
        public boolean isEncryptionEnabled() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isEncryptionEnabled(this.nativeRef);
        }

        private native boolean native_isEncryptionEnabled(long _nativeRef);

        @Override
        public IOSLocationRequestListener getPdbsManager() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getPdbsManager(this.nativeRef);
        }

        private native IOSLocationRequestListener native_getPdbsManager(long _nativeRef);

        @Override
        public IOSLocationRequestListener getGeofencingOSManager() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getGeofencingOSManager(this.nativeRef);
        }

        private native IOSLocationRequestListener native_getGeofencingOSManager(long _nativeRef);

        @Override
        public ISensorObserver getSensorObserver() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getSensorObserver(this.nativeRef);
        }

        private native ISensorObserver native_getSensorObserver(long _nativeRef);

        @Override
        public IMeasureLogger getMeasureLogger() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getMeasureLogger(this.nativeRef);
        }

        private native IMeasureLogger native_getMeasureLogger(long _nativeRef);

        @Override
        public NAOGeofenceData getGeofenceData(int id) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The int id is forwarded unchanged; what the proxy returns for an unknown id is
            // decided natively.
            return native_getGeofenceData(this.nativeRef, id);
        }

        private native NAOGeofenceData native_getGeofenceData(long _nativeRef, int id);

        @Override
        public ArrayList<CGeofencePolygon> getGeofencePolygons(String identifier) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The String identifier is forwarded unchanged, and the polygon list comes back as an
            // ArrayList.
            return native_getGeofencePolygons(this.nativeRef, identifier);
        }

        private native ArrayList<CGeofencePolygon> native_getGeofencePolygons(long _nativeRef, String identifier);

        @Override
        public boolean isLoggingAllowed() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isLoggingAllowed(this.nativeRef);
        }

        private native boolean native_isLoggingAllowed(long _nativeRef);

        @Override
        public TPOWERMODE getPowerMode() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getPowerMode(this.nativeRef);
        }

        private native TPOWERMODE native_getPowerMode(long _nativeRef);

        @Override
        public boolean registerAnalyticsClient(INAOAnalyticsClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // All register delegates keep the parameter order of their abstract declaration when
            // calling native code.
            return native_registerAnalyticsClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerAnalyticsClient(long _nativeRef, INAOAnalyticsClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean registerBeaconConfSynchroClient(String name, INAOBeaconConfClient client, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards name before client, mirroring the declaration's order rather than that of
            // the other register methods.
            return native_registerBeaconConfSynchroClient(this.nativeRef, name, client, requestListener);
        }

        private native boolean native_registerBeaconConfSynchroClient(long _nativeRef, String name, INAOBeaconConfClient client, ISensorRequestListener requestListener);

        @Override
        public boolean registerBeaconReportingClient(INAOBeaconReportingClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_registerBeaconReportingClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerBeaconReportingClient(long _nativeRef, INAOBeaconReportingClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean registerCoverageClient(INAOCoverageClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_registerCoverageClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerCoverageClient(long _nativeRef, INAOCoverageClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean registerGeofencingClient(INAOGeofencingClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_registerGeofencingClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerGeofencingClient(long _nativeRef, INAOGeofencingClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean registerInternalClient(INAOInternalClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_registerInternalClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerInternalClient(long _nativeRef, INAOInternalClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean registerLocationClient(INAOLocationClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_registerLocationClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerLocationClient(long _nativeRef, INAOLocationClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean registerProximityClient(INAOProximityClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_registerProximityClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerProximityClient(long _nativeRef, INAOProximityClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean registerTrackingClient(INAOTrackingClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_registerTrackingClient(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_registerTrackingClient(long _nativeRef, INAOTrackingClient client, String name, ISensorRequestListener requestListener);

        @Override
        public boolean unregisterAnalyticsClient(INAOAnalyticsClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Unregister delegates pass only the handle and the client object.
            return native_unregisterAnalyticsClient(this.nativeRef, client);
        }

        private native boolean native_unregisterAnalyticsClient(long _nativeRef, INAOAnalyticsClient client);

        @Override
        public boolean unregisterBeaconConfSynchroClient(INAOBeaconConfClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterBeaconConfSynchroClient(this.nativeRef, client);
        }

        private native boolean native_unregisterBeaconConfSynchroClient(long _nativeRef, INAOBeaconConfClient client);

        @Override
        public boolean unregisterBeaconReportingClient(INAOBeaconReportingClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterBeaconReportingClient(this.nativeRef, client);
        }

        private native boolean native_unregisterBeaconReportingClient(long _nativeRef, INAOBeaconReportingClient client);

        @Override
        public boolean unregisterCoverageClient(INAOCoverageClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterCoverageClient(this.nativeRef, client);
        }

        private native boolean native_unregisterCoverageClient(long _nativeRef, INAOCoverageClient client);

        @Override
        public boolean unregisterGeofencingClient(INAOGeofencingClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterGeofencingClient(this.nativeRef, client);
        }

        private native boolean native_unregisterGeofencingClient(long _nativeRef, INAOGeofencingClient client);

        @Override
        public boolean unregisterInternalClient(INAOInternalClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterInternalClient(this.nativeRef, client);
        }

        private native boolean native_unregisterInternalClient(long _nativeRef, INAOInternalClient client);

        @Override
        public boolean unregisterLocationClient(INAOLocationClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterLocationClient(this.nativeRef, client);
        }

        private native boolean native_unregisterLocationClient(long _nativeRef, INAOLocationClient client);

        @Override
        public boolean unregisterProximityClient(INAOProximityClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterProximityClient(this.nativeRef, client);
        }

        private native boolean native_unregisterProximityClient(long _nativeRef, INAOProximityClient client);

        @Override
        public boolean unregisterTrackingClient(INAOTrackingClient client) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_unregisterTrackingClient(this.nativeRef, client);
        }

        private native boolean native_unregisterTrackingClient(long _nativeRef, INAOTrackingClient client);

        @Override
        public boolean restartLocationService(INAOLocationClient client, String name, ISensorRequestListener requestListener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Same argument list as native_registerLocationClient, forwarded in the same order.
            return native_restartLocationService(this.nativeRef, client, name, requestListener);
        }

        private native boolean native_restartLocationService(long _nativeRef, INAOLocationClient client, String name, ISensorRequestListener requestListener);

        @Override
        public void resetServices() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Void call with the handle only; it does not touch the destroyed flag.
            native_resetServices(this.nativeRef);
        }

        private native void native_resetServices(long _nativeRef);

        @Override
        public void synchronizeData(String rootUrl, INAOSyncListener listener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The listener object is handed to native code, which reports sync results through it.
            native_synchronizeData(this.nativeRef, rootUrl, listener);
        }

        private native void native_synchronizeData(long _nativeRef, String rootUrl, INAOSyncListener listener);

        @Override
        public void synchronizeDataForSites(String rootUrl, INAOSyncListener listener, ArrayList<String> siteCodes) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The caller's site-code ArrayList is passed as the same object; no copy is made in
            // Java before the native call.
            native_synchronizeDataForSites(this.nativeRef, rootUrl, listener, siteCodes);
        }

        private native void native_synchronizeDataForSites(long _nativeRef, String rootUrl, INAOSyncListener listener, ArrayList<String> siteCodes);

        @Override
        public void synchronizeMultiSitesData(String filterCode, INAOSyncListener listener, boolean includePublicSites) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards its three arguments positionally, in the same order as the abstract
            // declaration.
            native_synchronizeMultiSitesData(this.nativeRef, filterCode, listener, includePublicSites);
        }

        private native void native_synchronizeMultiSitesData(long _nativeRef, String filterCode, INAOSyncListener listener, boolean includePublicSites);

        @Override
        public void synchronizePdbsForSites(String rootUrl, INAOSyncListener listener, ArrayList<String> siteCodes) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Same argument shape as synchronizeDataForSites; only the target native method
            // differs.
            native_synchronizePdbsForSites(this.nativeRef, rootUrl, listener, siteCodes);
        }

        private native void native_synchronizePdbsForSites(long _nativeRef, String rootUrl, INAOSyncListener listener, ArrayList<String> siteCodes);

        @Override
        public boolean hasServiceClients(String name) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the name string and returns the native boolean.
            return native_hasServiceClients(this.nativeRef, name);
        }

        private native boolean native_hasServiceClients(long _nativeRef, String name);

        @Override
        public void writeToLog(String message) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Log text goes straight to native code; stopServiceLog is the matching call with no
            // arguments.
            native_writeToLog(this.nativeRef, message);
        }

        private native void native_writeToLog(long _nativeRef, String message);

        @Override
        public void stopServiceLog() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_stopServiceLog(this.nativeRef);
        }

        private native void native_stopServiceLog(long _nativeRef);

        @Override
        public void startReplay(String sourceFile, int numberOfReplays, float timeBetweenReplays, ICallback callback) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The int, the float and the callback are forwarded positionally after the handle, in
            // declaration order.
            native_startReplay(this.nativeRef, sourceFile, numberOfReplays, timeBetweenReplays, callback);
        }

        private native void native_startReplay(long _nativeRef, String sourceFile, int numberOfReplays, float timeBetweenReplays, ICallback callback);

        @Override
        public void stopReplay() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // No arguments besides the handle; replay state can be checked afterwards with
            // isInReplay.
            native_stopReplay(this.nativeRef);
        }

        private native void native_stopReplay(long _nativeRef);

        @Override
        public void uploadNAOLogInfo(String data) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_uploadNAOLogInfo(this.nativeRef, data);
        }

        private native void native_uploadNAOLogInfo(long _nativeRef, String data);

        @Override
        public void uploadNAOLogDirectory(String sourceDir, String targetName, ICallback callback) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Both strings and the callback are forwarded positionally, matching the abstract
            // method's order.
            native_uploadNAOLogDirectory(this.nativeRef, sourceDir, targetName, callback);
        }

        private native void native_uploadNAOLogDirectory(long _nativeRef, String sourceDir, String targetName, ICallback callback);

        @Override
        public String getInstanceID() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getInstanceID(this.nativeRef);
        }

        private native String native_getInstanceID(long _nativeRef);

        @Override
        public void setInstanceID(String instanceID) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The stored value lives natively, and getInstanceID reads it back through a separate
            // native call.
            native_setInstanceID(this.nativeRef, instanceID);
        }

        private native void native_setInstanceID(long _nativeRef, String instanceID);

        @Override
        public boolean isRunning() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isRunning(this.nativeRef);
        }

        private native boolean native_isRunning(long _nativeRef);

        @Override
        public void start() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // start and stop are plain native calls; neither touches the destroyed flag or the
            // handle's lifetime.
            native_start(this.nativeRef);
        }

        private native void native_start(long _nativeRef);

        @Override
        public void stop() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_stop(this.nativeRef);
        }

        private native void native_stop(long _nativeRef);

        @Override
        public void setAutoStartStop(boolean value) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The boolean is forwarded unchanged with the handle.
            native_setAutoStartStop(this.nativeRef, value);
        }

        private native void native_setAutoStartStop(long _nativeRef, boolean value);

        @Override
        public String getRootURL() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getRootURL(this.nativeRef);
        }

        private native String native_getRootURL(long _nativeRef);

        @Override
        public void setRootURL(String rootURL) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Stores the URL on the native side; getRootURL reads it back from there rather than
            // from a Java field.
            native_setRootURL(this.nativeRef, rootURL);
        }

        private native void native_setRootURL(long _nativeRef, String rootURL);

        @Override
        public int getMinTimeBetweenSyncs() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getMinTimeBetweenSyncs(this.nativeRef);
        }

        private native int native_getMinTimeBetweenSyncs(long _nativeRef);

        @Override
        public void setMinTimeBetweenSyncs(int minTimeBetweenSyncs) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The int is forwarded without range checks in Java.
            native_setMinTimeBetweenSyncs(this.nativeRef, minTimeBetweenSyncs);
        }

        private native void native_setMinTimeBetweenSyncs(long _nativeRef, int minTimeBetweenSyncs);

        @Override
        public String getRootDir() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getRootDir(this.nativeRef);
        }

        private native String native_getRootDir(long _nativeRef);

        @Override
        public void setDebugCallback(IDebugCallback debugCallback) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The callback object is handed to native code; clearing or replacing it is up to
            // later calls.
            native_setDebugCallback(this.nativeRef, debugCallback);
        }

        private native void native_setDebugCallback(long _nativeRef, IDebugCallback debugCallback);

        @Override
        public void setSensorBypass(TSENSORTYPE stype, boolean bypass) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Sensor type enum and flag are forwarded unchanged.
            native_setSensorBypass(this.nativeRef, stype, bypass);
        }

        private native void native_setSensorBypass(long _nativeRef, TSENSORTYPE stype, boolean bypass);

        @Override
        public String getServiceState() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getServiceState(this.nativeRef);
        }

        private native String native_getServiceState(long _nativeRef);

        @Override
        public String getClientServiceStatus() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getClientServiceStatus(this.nativeRef);
        }

        private native String native_getClientServiceStatus(long _nativeRef);

        @Override
        public void stopAndDestroyServices() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Releases services natively but keeps nativeRef valid on the Java side; destroy() is
            // still needed to free the handle itself.
            native_stopAndDestroyServices(this.nativeRef);
        }

        private native void native_stopAndDestroyServices(long _nativeRef);

        @Override
        public void sleepServices(long sleepTimeSec) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The long seconds value is forwarded with no conversion or validation.
            native_sleepServices(this.nativeRef, sleepTimeSec);
        }

        private native void native_sleepServices(long _nativeRef, long sleepTimeSec);

        @Override
        public void wakeServices() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Takes no arguments besides the handle, unlike sleepServices, which also takes a
            // duration.
            native_wakeServices(this.nativeRef);
        }

        private native void native_wakeServices(long _nativeRef);

        @Override
        public void setMainLoopSleepIntervalMs(int mainLoopSleepIntervalMs) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The millisecond value is forwarded unchanged; this is the last delegate, and like
            // all the others it asserts liveness before the native call.
            native_setMainLoopSleepIntervalMs(this.nativeRef, mainLoopSleepIntervalMs);
        }

        private native void native_setMainLoopSleepIntervalMs(long _nativeRef, int mainLoopSleepIntervalMs);
    }
}
