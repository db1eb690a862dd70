/*
 * Builds the SDK's core service manager and wires it to Android platform helpers. On class load it
 * tries to load the native library and logs a failure instead of throwing. The constructor creates
 * the sensors manager, HTTP helper and MQTT data store. It resolves a files directory and passes
 * all of these to INAOServiceManager.createInstance. It then applies any static root URL and proxy
 * settings, installs a debug callback, and creates the GPS geofence manager. Later methods mostly
 * delegate to serviceManager. The static rootURL and httpProxyConfig only affect construction if
 * they are set before a context is built.
 */
package com.telmeno.naosdk.managers;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Vibrator;

import com.telmeno.helpers.ConnectivityHelper;
import com.telmeno.helpers.DeviceInfoHelper;
import com.telmeno.helpers.HttpHelper;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PlatformHelper;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.IDebugCallback;
import com.telmeno.naosdk.api.INAOServiceManager;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.naosdk.controllers.FusedLocationRequester;
import com.telmeno.naosdk.controllers.GeofenceRegistrar;
import com.telmeno.transport.FileTransferBroker;
import com.telmeno.transport.MqttBrokerClient;
import com.telmeno.transport.SyncListenerAdapter;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class NaoContext
{

    static {
        try {
            // If loading fails, the class still initialises. Native calls made later would then
            // raise UnsatisfiedLinkError.
            System.loadLibrary("naojni");
        } catch (UnsatisfiedLinkError e) {
            Log.alwaysError("NaoContext", "naojni : library not found! -- " + e.toString());
        }
    }

    /**
     * Fields are package-private and are read only by the constructor when httpProxyConfig is set.
     */
    public static class HttpProxyConfig {
        String host, username, password;
        int port;

        public HttpProxyConfig(String host, int port, String username, String password) {
            this.host = host;
            this.port = port;
            this.username = username;
            this.password = password;
        }
    }

    public INAOServiceManager serviceManager;
    /** The service manager under the names the coverage, geofencing and beacon-configuration services use. */
    public INAOServiceManager coverageManager, managers, synchroRegistry;
    private Service service;
    private ContextWrapper contextWrapper;

    /**
     * Remembers the debug-line setting captured at START so STOP can restore it.
     */
    private boolean previousLogDebugLines = false;

    public static ArrayList<String> getUuidList(String url, String clientID)
    {
        return INAOServiceManager.getUuidList(url, clientID);
    }

    public static ArrayList<GeofenceOS> getPdbsMetaCircle(String deviceUuid, String clientId, LocationFix locationFix)
    {
        return INAOServiceManager.getPdbsMetaCircle(deviceUuid, clientId, locationFix);
    }

    public static ArrayList<GeofenceOS> getGeofenceGPS(String uuid, String clientId, LocationFix locationFix)
    {
        return INAOServiceManager.getGeofenceGPS(uuid, clientId, locationFix);
    }

    public void setRootURL(String in_new_root_url)
    {
        // rootURL is static, so this also changes getRootURL() and the URL applied to any
        // NaoContext constructed later.
        rootURL = in_new_root_url;
        serviceManager.setRootURL(in_new_root_url);
    }

    public static String getRootURL()
    {
        // A null or empty rootURL falls back to the manager's default URL.
        return (rootURL != null && !rootURL.isEmpty()) ? rootURL : INAOServiceManager.getDefaultRootURL();
    }

    public static String getSoftwareVersion()
    {
        return INAOServiceManager.getSoftwareVersion();
    }

    /**
     * Read by the constructor and getRootURL. Setting it before construction is what makes a new
     * context use it.
     */
    public static String rootURL;
    public static HttpProxyConfig httpProxyConfig;

    private SensorsManager sensorsManager;
    private final MqttBrokerClient dataStore;
    private final HttpHelper httpHelper;

    public NaoContext(ContextWrapper context)
    {
        contextWrapper = context;
        sensorsManager = new SensorsManager(context);
        httpHelper = new HttpHelper(context, true);
        dataStore = new MqttBrokerClient();
        dataStore.init(context);

        String rootDirectory;
        try
        {
            // getExternalFilesDir returns null when shared storage is unavailable. The resulting
            // exception lands in the catch below.
            rootDirectory = context.getExternalFilesDir(".nao").getAbsolutePath();
        }
            catch(Exception ex)
        {
            // The manager is still created, with an empty root directory string.
            rootDirectory = "";
            Log.alwaysWarn(this.getClass().getName(), "NaoContext.<init> : Attempt to invoke method  context.getExternalFilesDir(Constants.NAO_ROOT_DIRECTORY).getAbsolutePath()");
        }
        serviceManager = INAOServiceManager.createInstance(sensorsManager,
                                                            new PlatformHelper(),
                                                            new FileTransferBroker(httpHelper),
                                                            dataStore,
                                                            httpHelper.new RequestExecutor(),
                                                            new PrefHelper().new Store(context),
                                                            new ConnectivityHelper().new Monitor(context),
                                                            DeviceInfoHelper.getDeviceInfo(context),
                                                            rootDirectory);
        // All four public fields refer to one and the same manager instance.
        coverageManager = managers = synchroRegistry = serviceManager;
        // Only applied when rootURL was set beforehand. Otherwise the manager keeps its own
        // default.
        if(rootURL != null)
            serviceManager.setRootURL(rootURL);

        // The proxy from httpProxyConfig is applied after the manager exists. setProxy can replace
        // it later.
        if(httpProxyConfig != null)
            httpHelper.setHttpProxy(httpProxyConfig.host, httpProxyConfig.port, httpProxyConfig.username, httpProxyConfig.password, true);

        IDebugCallback debugCallback = new IDebugCallback() {
            @Override
            public void onDebugCallback(String debugCallbackParam) {
                // The parameter is split on underscores, and only the first token selects the
                // action. For example, "START_abc" takes the START branch, and any unknown token
                // does nothing.
                String[] debugCallbackParams = debugCallbackParam.split("_");
                Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                switch (debugCallbackParams[0]) {
                    case "START" :
                        // START saves the current debug-line flag, turns debug lines on, and
                        // vibrates for 2000 ms.
                        previousLogDebugLines = Log.isLogDebugLines();
                        Log.setLogDebugLines(true);
                        v.vibrate(2000);
                        break;
                    case "STOP" :
                        // Debug lines are switched off only if they were off before START, so a
                        // setting enabled earlier survives a START/STOP pair.
                        if (!previousLogDebugLines)
                            Log.setLogDebugLines(false);
                        // The vibration lengths 2000, 1000 and 500 ms let START, STOP and MARKER
                        // be told apart by touch.
                        v.vibrate(1000);
                        break;
                    case "MARKER" :
                        v.vibrate(500);
                        break;
                }
            }
        };

        serviceManager.setDebugCallback(debugCallback);

        GeofenceRegistrar geofenceRegistrar = new GeofenceRegistrar(context);
        FusedLocationRequester fusedLocationRequester = new FusedLocationRequester(context);
        // The geofence registrar and fused location requester share the context given to the
        // constructor.
        serviceManager.createGPSGeofenceManager(geofenceRegistrar, fusedLocationRequester);
    }

    public NaoContext(Service service)
    {
        // Delegates all setup to the ContextWrapper constructor, then records the service.
        this((ContextWrapper)service);
        this.service = service;
    }

    @Override
    protected void finalize()
    {
    }

    public ContextWrapper getContext()
    {
        return contextWrapper;
    }

    public void setProxy(String ip, int port, String username, String password)
    {
        httpHelper.setHttpProxy(ip, port, username, password, true);
    }

    public void shutdown()
    {
        // Order: the manager's services stop first, then the sensors, and last the Android service
        // is unbound.
        serviceManager.stopAndDestroyServices();
        sensorsManager.stop();
        NaoServiceManager.stopService();
    }

    public TPOWERMODE getPowerMode()
    {
        return serviceManager.getPowerMode();
    }

    public void synchronizeData(String authKey, NAOSyncListener syncListenerAdapter)
    {
        // Wraps the app's listener with the context and auth key before handing it to the manager.
        SyncListenerAdapter externalListener = new SyncListenerAdapter(getContext(), authKey, syncListenerAdapter);
        serviceManager.synchronizeData(authKey, externalListener);
    }

    public void synchronizeData(String authKey, NAOSyncListener syncListenerAdapter, ArrayList<String> in_sites_to_synchronize)
    {
        SyncListenerAdapter externalListener = new SyncListenerAdapter(getContext(), authKey, syncListenerAdapter);
        // Same wrapping as above, but the sync is limited to the listed sites.
        serviceManager.synchronizeDataForSites(authKey, externalListener, in_sites_to_synchronize);
    }

    public void synchronizeData(String authKey, NAOSyncListener syncListenerAdapter, Boolean toutSynchroniser)
    {
        SyncListenerAdapter externalListener = new SyncListenerAdapter(getContext(), authKey, syncListenerAdapter);
        // Same wrapping as above. The Boolean is passed unchanged to the multi-site sync.
        serviceManager.synchronizeMultiSitesData(authKey, externalListener, toutSynchroniser);
    }
    public void registerLoggerListener(LoggerNaoLocationListener loggNaoLocationListener)
    {
        sensorsManager.registerLoggerListener(loggNaoLocationListener);
    }

    public void writeToLog(String tag, String message)
    {
        Log.alwaysWarn(tag, message);
        // Logs locally as a warning and also sends "tag : message" to the manager's log.
        serviceManager.writeToLog(tag + " : " + message);
    }

    public SensorsManager getSensorsManager()
    {
        return sensorsManager;
    }
}
