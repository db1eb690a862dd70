package com.telmeno.naosdk.api.external;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.FileHelper;
import com.telmeno.helpers.LocalPathHelper;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.ICallback;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.naosdk.controllers.BackgroundScanController;
import com.telmeno.naosdk.controllers.GeofenceRegistrar;
import com.telmeno.naosdk.managers.NaoContext;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class in charge of the core configuration of the service side.
 * Especially used for:
 *  - accessing the NaoContext instance to be initialized
 *  - configuring proxy settings
 *  - configuring sensors usage
 *  - getting immediate location means
 *  - app configuration in case of defined by apikey(s)
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class NAOServicesConfig {
    private static final long CONST_MAX_LOG_FILE_SIZE = 64000L;
    // Single thread: deferred identifier setting and log uploads run one at a time, in submission
    // order.
    static ExecutorService logExecutor = Executors.newSingleThreadExecutor();
    // Holds fine location only.
    public static final String[] BASIC_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Method used to disable the onsite wake up monitoring.
     *
     * @param context context to be used
     * @param siteId site ID
     * @param listener wake up registration listener
     *
     *
     * @see NAOServicesConfig#enableOnSiteWakeUp(Context, String, Class, NAOWakeUpRegistrationListener)
     */
    public static void disableOnSiteWakeUp(final Context context, final String siteId,
                                           final NAOWakeUpRegistrationListener listener) {
        // Clearing the notifier name makes isWakeUpNotifierRegistered return false.
        PrefHelper.put(context, "[logger]wake_up_notifier", null);
        PrefHelper.put(context, "inside_geofence_area", false);
        // Both beacon monitoring and GPS geofences are stopped whatever the Android version, while
        // enableOnSiteWakeUp starts only one of them.
        BackgroundScanController backgroundScanController = new BackgroundScanController(context);
        backgroundScanController.stopMonitoringForOnSiteWakeUp();
        GeofenceRegistrar geofenceRegistrar = new GeofenceRegistrar(context);
        geofenceRegistrar.setWakeUpListener(listener);
        geofenceRegistrar.resetGpsGeofences();
    }

    private static Location toLocation(final LocationFix f) {
        /*
         * Location has no field for the indoor / onGraph state of a fix, so it is mapped as follows:
         *  · indoor: vertical accuracy == 0f
         *  · outdoor onGraph: vertical accuracy == -500f
         *  · outdoor off graph: vertical accuracy == -1000f, altitude removed
         *  · accuracy is hrzAccuracy, or (hrzAccuracy - 1000) when hrzAccuracy > 1000
         *  · bearing is the heading normalized into [0, 360[
         */
        Location l = new Location("NAOSDK");
        // Elapsed realtime is the current clock, not the fix's time.
        l.setTime(f.getTime());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // available from API 17
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }

        l.setLongitude(f.getX());
        l.setLatitude(f.getY());
        l.setAltitude(f.getZ());
        float altitudeHacked = 0f; // indoors
        // Marker values for vertical accuracy are set here; they are applied further down, on
        // Android O and up and always in the extras.
        if (!f.getIsIndoor()) {
            // outdoors onGraph or not
            if (f.getIsOnGraph()) {
                // outdoors onGraph
                altitudeHacked = -500f;
            } else {
                altitudeHacked = -1000f;
                // outdoors offGraph
                l.removeAltitude();
            }
        }

        double hrzAccuracy = f.getHrzAccuracy();
        // A zero or negative accuracy leaves the Location without accuracy. Values above 1000 lose
        // the 1000 offset: 1200 gives 200.
        if (hrzAccuracy > 0d) {
            if (hrzAccuracy > 1000) {
                l.setAccuracy((float) (hrzAccuracy - 1000f));
            } else {
                l.setAccuracy((float) hrzAccuracy);
            }
        }
        float bearing;

        bearing = (float) f.getHeading();
        // Headings in [-720, 720[ are brought into [0, 360[: -90 gives 270, -450 gives 270, 450
        // gives 90. Anything else leaves the bearing unset.
        if (bearing >= 0 && bearing < 360.0f) {
            l.setBearing((float) bearing);
        } else if (bearing < 0 && bearing >= -360.0f) {
            // bearing = - [360, 0[
            l.setBearing((360.0f + (float) bearing));
        } else if (bearing < -360.0f && bearing >= -720.0f) {
            // bearing = - [720, 360[
            l.setBearing((720.0f + (float) bearing)); // normalization in [0, 360[
        } else if (bearing < 720.0f && bearing >= 360.0f) {
            // bearing = [360, 720[
            l.setBearing((float) bearing - 360.0f); // normalization in range: [0, 360[
        }

        Bundle locBundle = new Bundle();
        locBundle.putFloat("heading_accuracy", bearing);
        l.setExtras(locBundle);

        // setVerticalAccuracyMeters exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            l.setVerticalAccuracyMeters(altitudeHacked);
        }
        // Also kept in the extras, so the indoor / onGraph state can be read below Android O.
        locBundle.putFloat("vertical_accuracy", altitudeHacked);

        String siteCode = getCurrentSiteId();
        locBundle.putString("site_code", siteCode);
        // Attached again once vertical_accuracy and site_code are in the bundle.
        l.setExtras(locBundle);

        return  l;
    }

    // Throws only when no service class name has been saved. A failure to load the class or start
    // the service is only printed, and the method still returns normally.
    private static void createNaoServiceManager(Context context) throws NAOException {
        /**
         * In order to setup a service NAOServicesConfig needs a service manager instance!
         **/
        String service_name = PrefHelper.get(context, "[logger]service_name", null);
        Log.restricted("NAOServicesConfig", "createNaoServiceManager >> " + service_name);

        if (service_name==null) {
            throw new NAOException("NaoContext instance has not been initialized");
        }
        try {
            final Class<?> cls = Class.forName(service_name);
            // Starts the service only if none is running, so repeated calls do not start a second
            // one.
            if (NaoServiceManager.getService()==null) {
                NaoServiceManager.startService(context, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to enable onsite wake up monitoring.
     *
     * @param context context to be used
     * @param siteId site's ID
     * @param notifierClass class to be used when detection occurs
     * @param listener wake up registration listener
     *
     * @see NAOServicesConfig#disableOnSiteWakeUp(Context, String, NAOWakeUpRegistrationListener)
     */
    public static void enableOnSiteWakeUp(final Context context, final String siteId, final Class<? extends NAOWakeUpNotifier> notifierClass,
                                          final NAOWakeUpRegistrationListener listener) {
        // The class name is stored so isWakeUpNotifierRegistered reports true until
        // disableOnSiteWakeUp clears it.
        PrefHelper.put(context, "[logger]wake_up_notifier", notifierClass.getName());
        // Below Android O monitoring uses GPS geofences; from O on it uses a background beacon
        // scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)  {
            GeofenceRegistrar geofenceRegistrar = new GeofenceRegistrar(context);
            geofenceRegistrar.setWakeUpListener(listener);
            geofenceRegistrar.loadGpsGeofences(siteId);
        } else {
            BackgroundScanController backgroundScanController = new BackgroundScanController(context);
            backgroundScanController.registerWakeUpListener(siteId, listener);
        }
    }

    /**
     *
     * @param apikey api key
     * @return json string configuration used for an app identified by its api key, otherwise null
     * @throws NAOException the exception
     */
    public static String getAppJsonStringByApikey(final String apikey) throws NAOException {
        return getNaoContextOrThrow().serviceManager.getAppJsonStringByApikey(apikey);
    }

    /**
     * @return the currently active site code
     */
    public static String getCurrentSiteId() {
        if (NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext()!=null) {
            return NaoServiceManager.getService().getNaoContext().serviceManager.getCurrentSiteId();
        } else {
            // Empty string, not null, when there is no service or NaoContext.
            return "";
        }
    }

    /**
     * @return the location object best accuracy estimation from previously computed locations,
     * otherwise null
     */
    public static Location getLastKnownLocation() {
        if (null != NaoServiceManager.getService()) {
            if (null != NaoServiceManager.getService().getNaoContext()) {
                final LocationFix f = NaoServiceManager.getService().getNaoContext().serviceManager.getLastKnownLocation();
                // A fix that is neither indoor nor on graph, with every value zero, counts as no
                // fix and gives null.
                if ((f == null) || (!f.getIsIndoor() && !f.getIsOnGraph() && f.getX() == 0d && f.getY()  == 0d && f.getZ() == 0d && f.getTime() == 0L && f.getHeading() == 0.0 && f.getHrzAccuracy() == 0d)) {
                    return null;
                }
                return toLocation(f);
            }
        }
        return null;
    }

    // Returns "" when the log file is missing or cannot be read.
    public static String getNAOLog(Context context) {
        String logFileContent = "";
        LocalPathHelper fileHelper = new LocalPathHelper(context);
        try {

            if (FileHelper.exist(fileHelper.getNaoLogFilePath())) {
                final long fileContentLength = new File(fileHelper.getNaoLogFilePath()).length();
                // Files up to 64000 bytes are read whole. Larger ones go through
                // readTextFileForSize with the limit negated.
                if (fileContentLength <= CONST_MAX_LOG_FILE_SIZE)
                    logFileContent = FileHelper.readTextFileAsString(fileHelper.getNaoLogFilePath());
                else {
                    logFileContent = FileHelper.readTextFileForSize(new File(fileHelper.getNaoLogFilePath()),-(Math.toIntExact(CONST_MAX_LOG_FILE_SIZE)),
                            " ");
                }

            }

        } catch (IOException e) {
            logFileContent="";
            e.printStackTrace();
            Log.alwaysWarn("NAOServicesConfig", "error while reading naolog file. " + e.getMessage());
        } catch (Throwable e) {
            logFileContent="";
        }

        return logFileContent;
    }

    /**
     *
     * @return a valid NaoContext instance, otherwise exception is thrown !!!
     * @throws NAOException the exception
     */
    public static NaoContext getNaoContextOrThrow() throws NAOException {
        if (null != NaoServiceManager.getService()) {
            if (null != NaoServiceManager.getService().getNaoContext()) {
                return NaoServiceManager.getService().getNaoContext();
            }
        }
        throw new NAOException("No NaoContext instance: you must first instantiate a service handle.");
    }
    /**
     * @return the current power mode, LOW if no NaoContext instance is available
     */
    public static TPOWERMODE getPowerMode() {
        if (null != NaoServiceManager.getService()) {
            if (null != NaoServiceManager.getService().getNaoContext()) {
                return NaoServiceManager.getService().getNaoContext().getPowerMode();
            }
        }
        return TPOWERMODE.LOW;
    }

    /**
     * This method will return the current root URL of the Nao API server in use.
     *
     * @return the root URL used to sync to backend, taken from NaoContext when no instance is available.
     */
    public static String getRootURL() {
        if (null != NaoServiceManager.getService()) {
            if (null != NaoServiceManager.getService().getNaoContext()) {
                return NaoServiceManager.getService().getNaoContext().serviceManager.getRootURL();
            }
        }
        return NaoContext.getRootURL();
    }

    /**
     * @return the current NAO SDK software version
     */
    public static String getSoftwareVersion() {
        return NaoContext.getSoftwareVersion();
    }

    /**
     * @return true if NaoLogger is currently recording the current sensor values, false otherwise
     * @throws NAOException the exception
     */
    public static boolean isLoggingMeasurements() throws NAOException {
        return getNaoContextOrThrow().serviceManager.getMeasureLogger().isLoggingMeasurements();
    }

    public static boolean isWakeUpNotifierRegistered(Context context) {
        return PrefHelper.get(context, "[logger]wake_up_notifier", null) != null;
    }


    /**
     * @param instanceID the instance ID that will be used to identify further upload requests
     * @return true if the identifier has been set immediately, otherwise false
     *         (when no NaoContext is available, the service is started and the identifier is set later).
     * @throws NAOException the exception
     */
    public static boolean setIdentifier(final Context context, final String instanceID, final Boolean autoCreate) throws NAOException {

        // Returns false and does nothing when the ID is null or empty, or autoCreate is false.
        if ((instanceID != null) && !instanceID.isEmpty() && autoCreate) {
            if (NaoServiceManager.getService() == null
                    || NaoServiceManager.getService().getNaoContext() == null) {
                try {
                    // Throws when no service class name has been saved; that is only printed, and
                    // false is returned.
                    createNaoServiceManager(context);
                    // The identifier is set later, on logExecutor, once a connection is available.
                    // If none comes, it is never set, and the caller has already got false.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (ConnectionChecker.waitForConnection()) {
                                logExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        NaoServiceManager.getService().getNaoContext().serviceManager.setInstanceID(instanceID);
                                    }
                                });
                            }

                        }
                    }).start();
                } catch (NAOException e) {
                    e.printStackTrace();
                }
            } else {
                // A NaoContext already exists, so the identifier is set at once.
                getNaoContextOrThrow().serviceManager.setInstanceID(instanceID);
                return true;
            }

        }
        return false;
    }



    /**
     * This method is used to configure proxy usage over the network.
     *
     * @param proxyIP       IP of the proxy
     * @param proxyPort     port to be used
     * @param proxyUsername username for authentication
     * @param proxyPassword password for authentication
     */
    public static void setProxy(final String proxyIP, final int proxyPort, final String proxyUsername, final String proxyPassword) {
        // Stored statically as well as on a live NaoContext, so the setting is kept when no
        // context exists yet.
        NaoContext.httpProxyConfig = new NaoContext.HttpProxyConfig(proxyIP, proxyPort, proxyUsername, proxyPassword);
        if (null != NaoServiceManager.getService()) {
            if (null != NaoServiceManager.getService().getNaoContext()) {
                NaoServiceManager.getService().getNaoContext().setProxy(proxyIP, proxyPort, proxyUsername, proxyPassword);
            }
        }
    }

    /**
     * This method will allow to setup the root URL to the back-end services in case  the
     * defaultvalue is not OK.
     *
     * @param rootURL: API root URL
     */
    public static void setRootURL(final String rootURL) {
        // Stored statically too; getRootURL falls back to this value when there is no NaoContext.
        NaoContext.rootURL = rootURL;
        if (null != NaoServiceManager.getService()) {
            if (null != NaoServiceManager.getService().getNaoContext()) {
                NaoServiceManager.getService().getNaoContext().setRootURL(rootURL);
            }
        }
    }

    /**
     * This method is used to configure sensors usage during computation.
     *
     * @param sensor TSENSORTYPE, the sensor type to be managed
     * @param ignore true if it shall be ignored, otherwise false
     */
    public static void setSensorBypass(final String sensor, final boolean ignore) throws NAOException {
        // The name must match a TSENSORTYPE constant exactly; valueOf throws for any other name or
        // for null.
        getNaoContextOrThrow().serviceManager.setSensorBypass(TSENSORTYPE.valueOf(sensor), ignore);
    }

    /**
     * NaoLogger is a tool to be used for collecting sensor values in the background.
     * This method will trigger the start of the recording of the measurements
     *
     */
    public static void startLoggingMeasurements() throws NAOException {
        getNaoContextOrThrow().serviceManager.getMeasureLogger().startLoggingMeasurements("", true);
    }

    /**
     * NaoLogger is a tool to be used for collecting sensor values in the background.
     * This method will stop the recording of the measurements
     *
     */
    public static void stopLoggingMeasurements() throws NAOException {
        getNaoContextOrThrow().serviceManager.getMeasureLogger().stopLoggingMeasurements();
    }

    /**
     * This method allows to upload the local logs directory to backend,
     * if it has been recorded with a logging measurements session.
     *
     * @param apikey      customer key
     * @param pathTofiles Complete content is taken including child folders
     * @param uICallback    uICallback
     */
    public static void uploadNAOLogInfo(final Context context, final String apikey, final String pathTofiles, final ICallback uICallback) {
        // Fails through the callback unless a logs app key has been saved securely, even when a
        // NaoContext exists.
        String apikeySaved = PrefHelper.getSecure(context.getApplicationContext(),"[logger]logs_app_key",null);
        if (apikeySaved == null) {
            uICallback.onFailure("NaoContext instance is not initialized");
            return;
        }
        String path = pathTofiles;
        // A null path becomes "".
        if (path == null) path = new String("");
        if ((null != NaoServiceManager.getService()) && (null != NaoServiceManager.getService().getNaoContext())) {
            // With a live NaoContext the upload is started on the calling thread.
            NaoServiceManager.getService().getNaoContext().serviceManager.uploadNAOLogDirectory(apikey,path, uICallback);
        } else {
            try {
                // Otherwise the service is started first, and LogUploadTask waits for a connection
                // on its own thread before queuing the upload.
                createNaoServiceManager(context);
                Thread t = new Thread(new LogUploadTask(apikey, path, uICallback));
                t.start();
            } catch (NAOException e) {
                // Reached when no service class name has been saved.
                uICallback.onFailure("UploadNAOLogInfo failed: cannot create NaoContext instance");
                e.printStackTrace();
            }
        }

    }

    /**
     * This method allows to upload to backend single file, providing its complete filename (extension included),
     * it must have been locally recorded, in the logs folder, during a logging measurements session.
     *
     * @param filename: file name to be uploaded to server
     */
    public static void uploadNAOLogInfo(final String filename) throws NAOException {
        String file = filename;
        // A null name is passed on as "".
        if (file == null) file = new String("");
        // Throws NAOException when there is no NaoContext.
        getNaoContextOrThrow().serviceManager.uploadNAOLogInfo(file);
    }

}
