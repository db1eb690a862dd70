/*
 * Turns map, routing, place and location signals into JSON usage records and hands them to a
 * shared statistics helper. The signal handlers cache what the logging needs (position utils,
 * venue layout, place store, surface view, camera, scene, map name and parameters), and the event
 * handlers build records on top of a common block holding timestamp, map name and data version.
 * Camera and location records are throttled to one per 30 seconds through a Handler that schedules
 * a single deferred retry per kind. A session record is written when statistics get switched on.
 * Every record reaches the helper on the main looper.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgICamera;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMEStatisticsHelper;
import com.renlevex.visiomoveessential.model.VMEStatisticsParams;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMEBundleReadySignal;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMEMapInteractionSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEStatisticsParamsUpdatedSignal;
import com.renlevex.visiomoveessential.utils.VMELocale;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEStatisticsManager extends VgAfComponent {

    private static final String TAG = BuildConfig.DEBUG ? "VMEStatisticsManager" : "VisioMoveEssential";

    /**
     * Keys used only by the session info record built in logSession.
     */
    private static final   String kKeyUserAgent             = "userAgent";
    private static final   String kKeyAppCodeName           = "appCodeName";
    private static final   String kKeyAppName               = "appName";
    private static final   String kKeyAppVersion            = "appVersion";
    private static final   String kKeyLanguage              = "language";
    private static final   String kKeyPlatform              = "platform";
    private static final   String kKeyPlatformVersion       = "platformVersion";
    private static final   String kKeyDeviceName            = "deviceName";
    private static final   String kKeyVendor                = "vendor";
    private static final   String kKeyVendorSub             = "vendorSub";
    private static final   String kKeySdkName               = "sdkName";
    private static final   String kKeySdkVersion            = "sdkVersion";
    private static final   String kKeyAppID                 = "appID";

    /**
     * Keys shared by the position, place selection and routing records; dst and src hold the
     * routing destinations and origin.
     */
    private static final String kKeyType                   = "type";
    private static final String kKeyDestinations           = "dst";
    private static final String kKeyOrigin                 = "src";
    private static final String kKeyMapName                = "mapName";
    private static final String kKeyID                     = "id";
    private static final String kKeyPosition               = "position";
    private static final String kKeyLat                    = "lat";
    private static final String kKeyLon                    = "lon";
    private static final String kKeyFloor                  = "floor";
    private static final String kKeyTimestamp              = "timestamp";
    private static final String kKeyBuilding               = "building";
    private static final String kKeyVersion                = "version";
    private static final String kKeyLayerName              = "layerName";

    /**
     * Values of the id key that tell a camera position record from a device location record, as
     * both use the position type.
     */
    private static final String kDataIDCamera            = "camera";
    private static final String kDataIDLocation          = "location";

    /**
     * Record format version, stamped into every record by getJSONObjectWithCommonData.
     */
    private static final String kDataVersion             = "1";

    private static final String kDataTypeSelectPlace     = "selectPlace";
    private static final String kDataTypeRouting         = "routing";
    private static final String kDataTypePosition        = "position";
    private static final String kDataTypeSessionInfo     = "sessionInfo";

    /**
     * Minimum gap of 30,000 ms between two camera records, and separately between two location
     * records.
     */
    private static final long mMinLogIntervalMillis      = 30 * 1000L;

    /**
     * Set by BundleReadyHandler; records built before that signal carry an empty map name.
     */
    private String                     mMapName                    = "";
    private Handler                    mDelayedLoggingHandler      = null;
    /**
     * A non-null runnable means a deferred retry is already posted, which keeps at most one
     * pending retry per kind.
     */
    private Runnable                   mLogCameraRunnable          = null;
    private Runnable                   mLogLocationRunnable        = null;
    private VMESceneContext            mScene                      = null;
    /**
     * Field initializer runs after the superclass constructor returns; dispose nulls it, and
     * logData checks for that.
     */
    VMEStatisticsHelper                mStatisticModel             = VMEStatisticsHelper.getInstance(mStateMachine.getContext());
    private VMELocation                mLocation;
    /**
     * Both clocks start at construction, so an event 5,000 ms after creation is deferred by 25,000
     * ms rather than logged at once.
     */
    private Long                       mLastLocationDataLogTimeMillis   = System.currentTimeMillis();
    private Long                       mLastCameraDataLogTimeMillis = System.currentTimeMillis();
    private VMESurfaceView mVgSurfaceView;
    private VMEVenueLayout mVenueLayout;
    private VMEPositionUtils mPositionUtils;
    private VMEPlaceDao mPlaceDao;
    private VgICamera                  mVgCamera;
    /**
     * Defaults apply until StatisticsParamUpdatedHandler swaps in a new object; the old one is
     * kept only to compare the enabled flag.
     */
    private VMEStatisticsParams        mStatisticsParams = new VMEStatisticsParams();

    public VMEStatisticsManager(@NonNull VgAfStateMachine vgAfStateMachine, @NonNull JSONObject jsonConfiguration) throws JSONException {
        super(vgAfStateMachine, jsonConfiguration);
        // A Handler built without a Looper binds to the looper of the constructing thread, and the
        // deferred retries run there.
        this.mDelayedLoggingHandler = new Handler();
    }

    @Override
    public void dispose() {
        // Pending retries are dropped so that none runs after disposal; logData runnables already
        // posted become no-ops once the helper is null.
        super.dispose();
        if (mDelayedLoggingHandler != null) {
            mDelayedLoggingHandler.removeCallbacksAndMessages(null);
            mDelayedLoggingHandler = null;
        }
        mLogCameraRunnable          = null;
        mLogLocationRunnable        = null;
        mStatisticModel             = null;
    }

    /**
     * Timestamp is in whole seconds, so 12,345 ms becomes 12. Any exception is swallowed and the
     * partly filled object is still returned.
     */
    private @NonNull JSONObject getJSONObjectWithCommonData() {
        JSONObject json = new JSONObject();
        try {
            json.put(kKeyTimestamp, System.currentTimeMillis() / 1000l);
            json.put(kKeyMapName, mMapName == null ? "" : mMapName);
            json.put(kKeyVersion, kDataVersion);
        } catch (Exception ignored) {}
        return json;
    }

    /**
     * Outdoor scenes get empty floor and building strings. The layer name comes from mVenueLayout;
     * an exception here, including one from a layout not yet delivered, is caught and leaves the
     * later keys out.
     */
    private JSONObject getJSONObjectForPosition(@NonNull final VMEPosition pPosition) {
        JSONObject json = new JSONObject();

        try {
            json.put(kKeyLat, pPosition.getLatitude());
            json.put(kKeyLon, pPosition.getLongitude());

            final String floorID;
            final String building;

            if (!pPosition.getScene().isOutside()) {
                building    = pPosition.getScene().getBuildingID();
                floorID     = pPosition.getScene().getFloorID();
            } else {
                floorID     = "";
                building    = "";
            }

            json.put(kKeyFloor, floorID);
            json.put(kKeyBuilding, building);
            json.put(kKeyLayerName, mVenueLayout.getLayerName(pPosition.getScene()));
        } catch (Exception ignored) {}

        return json;
    }

    /**
     * If the last camera record was 10,000 ms ago, a retry is posted 20,000 ms later, and calls in
     * between find the runnable set and do nothing. The retry re-enters this method; once the gap
     * exceeds the interval, it drops the pending runnable and logs.
     */
    private void logCameraDataWithInterval() {
        if(!mStatisticsParams.mEnabled || !mStatisticsParams.mLogCamera) {
            return;
        }

        Long mTimeDiffMillis = System.currentTimeMillis() - mLastCameraDataLogTimeMillis;

        if (mTimeDiffMillis > mMinLogIntervalMillis) {
            if (mLogCameraRunnable != null) {
                mDelayedLoggingHandler.removeCallbacks(mLogCameraRunnable);
                mLogCameraRunnable = null;
            }

            // The clock only moves when logCameraData reports success. That happens as soon as the
            // work is queued, even if the pick later fails.
            if(this.logCameraData()) {
                mLastCameraDataLogTimeMillis = System.currentTimeMillis();
            }

        } else if (mLogCameraRunnable == null) {
            mLogCameraRunnable = new Runnable() {
                @Override
                public void run() {
                    logCameraDataWithInterval();
                }
            };

            mDelayedLoggingHandler.postDelayed(
                    mLogCameraRunnable,
                    mMinLogIntervalMillis - mTimeDiffMillis
            );
        }
    }

    /**
     * Same throttling as logCameraDataWithInterval, with its own runnable and clock for device
     * location records.
     */
    private void logLocationDataWithInterval() {
        if(!mStatisticsParams.mEnabled || !mStatisticsParams.mLogLocation) {
            return;
        }

        Long mTimeDiffMillis = System.currentTimeMillis() - mLastLocationDataLogTimeMillis;

        if (mTimeDiffMillis > mMinLogIntervalMillis) {
            if (mLogLocationRunnable != null) {
                mDelayedLoggingHandler.removeCallbacks(mLogLocationRunnable);
                mLogLocationRunnable = null;
            }

            // logLocationData returns false while no location is cached, so the clock is not reset
            // and the next call may log at once.
            if(this.logLocationData()) {
                mLastLocationDataLogTimeMillis = System.currentTimeMillis();
            }

        } else if (mLogLocationRunnable == null) {
            mLogLocationRunnable = new Runnable() {
                @Override
                public void run() {
                    logLocationDataWithInterval();
                }
            };

            mDelayedLoggingHandler.postDelayed(
                    mLogLocationRunnable,
                    mMinLogIntervalMillis - mTimeDiffMillis
            );
        }
    }

    /**
     * The app name and version fields are sent empty, and the package name plus versionName form
     * the app id, for example "com.example.app v2.1". If a lookup throws, the trace is printed and
     * the record is still sent with the fields set so far.
     */
    private void logSession() {
        if(!mStatisticsParams.mEnabled) {
            return;
        }

        JSONObject json = getJSONObjectWithCommonData();
        try {
            json.put(kKeyType, kDataTypeSessionInfo);
            json.put(kKeyAppCodeName, "Android app");
            json.put(kKeyUserAgent, Build.MODEL);
            json.put(kKeyAppName, "");
            json.put(kKeyAppVersion, "");
            json.put(kKeyLanguage, VMELocale.preferredUserLanguage());
            json.put(kKeyDeviceName, Build.DEVICE);
            json.put(kKeyPlatform, "Android");
            json.put(kKeyPlatformVersion, Build.VERSION.RELEASE);
            json.put(kKeyVendor, Build.BRAND);
            json.put(kKeyVendorSub, Build.MANUFACTURER);
            json.put(kKeySdkVersion, VMEMapView.getVersion());
            json.put(kKeySdkName, "VisioMoveEssential Android");

            final Context context = mStateMachine.getContext();
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            final String appVersion = pInfo.versionName;
            final int versionCode = pInfo.versionCode;

            json.put(kKeyAppID, context.getPackageName() + " v" + appVersion);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        logData(json);
    }

    /**
     * Returns whether a record was produced, which drives the throttle clock in
     * logLocationDataWithInterval.
     */
    private boolean logLocationData() {
        if(!mStatisticsParams.mEnabled || !mStatisticsParams.mLogLocation) {
            return false;
        }

        final boolean result = mLocation != null;

        if(result) {
            final JSONObject json = getJSONObjectWithCommonData();
            try {
                json.put(kKeyType, kDataTypePosition);
                json.put(kKeyID, kDataIDLocation);
                json.put(kKeyPosition, getJSONObjectForPosition(mLocation.getPosition()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            logData(json);
        }

        return result;
    }

    /**
     * The pick runs later inside the surface view's queued event, so mVgSurfaceView and mVgCamera
     * must have come from MapLoadedHandler first. The layer name uses the scene last set by
     * ExploreHandler. The record goes out only if the pick succeeds, and logData moves it back
     * onto the main looper.
     */
    private boolean logCameraData() {
        if(!mStatisticsParams.mEnabled || !mStatisticsParams.mLogCamera) {
            return false;
        }

        //queue event on the surface view
        mVgSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                //create and fill geographic position from camera
                final VgPosition position = new VgPosition();

                // Picks the geographic point under view coordinates (0.5, 0.5) and writes it into
                // position; a false result produces no record.
                if (mVgCamera.pickGeographicPoint(0.5, 0.5, position)) {
                    final JSONObject json = getJSONObjectWithCommonData();
                    try {
                        json.put(kKeyType, kDataTypePosition);
                        json.put(kKeyID, kDataIDCamera);
                        final String layerName = mVenueLayout.getLayerName(mScene);
                        final VMEPosition positionCamera = mPositionUtils.convertVgPosition(position, layerName);
                        json.put(kKeyPosition, getJSONObjectForPosition(positionCamera));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    logData(json);
                }
            }
        });

        return true;
    }

    /**
     * Needs mPlaceDao from PlaceDataLoadedHandler. Place ids the store does not know are skipped
     * without a record.
     */
    private void logPlaceData(@NonNull final VMEPlaceInfoSignal pPlaceSignal) {
        if(!mStatisticsParams.mEnabled || !mStatisticsParams.mLogInterest) {
            return;
        }

        if (mPlaceDao.get(pPlaceSignal.mPlaceID) == null) {
            return;
        }

        final JSONObject json = getJSONObjectWithCommonData();
        try {
            json.put(kKeyType, kDataTypeSelectPlace);
            json.put(kKeyID, pPlaceSignal.mPlaceID);
            json.put(kKeyPosition, getJSONObjectForPosition(pPlaceSignal.mPosition));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logData(json);
    }

    /**
     * The origin and each destination become an id entry for a String or a position entry for a
     * VMEPosition. Any other type yields an empty object, which is still added, so dst keeps one
     * entry per requested destination.
     */
    private void logRoutingData(@NonNull final VMEComputeRouteInterface.RouteRequest pRouteRequest) {
        if(!mStatisticsParams.mEnabled || !mStatisticsParams.mLogInterest) {
            return;
        }

        final JSONObject json = getJSONObjectWithCommonData();

        try {
            json.put(kKeyType, kDataTypeRouting);

            final JSONObject jsonSrc = new JSONObject();
            if (pRouteRequest.getOrigin() instanceof String) {
                jsonSrc.put(kKeyID, pRouteRequest.getOrigin());
            } else if (pRouteRequest.getOrigin() instanceof VMEPosition) {
                jsonSrc.put(kKeyPosition, getJSONObjectForPosition((VMEPosition) pRouteRequest.getOrigin()));
            }
            json.put(kKeyOrigin, jsonSrc);

            JSONArray jsonArray = new JSONArray();
            for (Object destination : pRouteRequest.getDestinations()) {
                JSONObject jsonDst = new JSONObject();
                if (destination instanceof String) {
                    jsonDst.put(kKeyID, destination);
                } else if (destination instanceof VMEPosition) {
                    jsonDst.put(kKeyPosition, getJSONObjectForPosition((VMEPosition) destination));
                }
                jsonArray.put(jsonDst);
            }
            json.put(kKeyDestinations, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logData(json);
    }


    /**
     * Posting to the main looper makes the helper run on the main thread whatever thread built the
     * record, including the render thread used by logCameraData.
     */
    private void logData(@NonNull final JSONObject pData) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mStatisticModel != null) {
                    mStatisticModel.logData(pData);
                }
            }
        });
    }

    /**
     * Caches the converter that logCameraData uses to turn engine positions into VMEPosition.
     */
    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(@NonNull VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
        }
    }

    /**
     * Caches the venue layout that supplies layer names for every position entry.
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(@NonNull VMEParametersLoadedSignal signal) {
            mVenueLayout = signal.mVenueLayout;
        }
    }

    /**
     * Caches the place store that logPlaceData uses to filter unknown place ids.
     */
    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
        @Override
        public void handleSignal(@NonNull VMEPlaceDataLoadedSignal signal) {
            mPlaceDao = signal.mPlaceDao;
        }
    }

    /**
     * Each route request yields one routing record, subject only to the enabled and interest
     * flags, with no throttling.
     */
    @SignalHandler(signal = VMERouteRequestSignal.class)
    public class RouteRequestHandler extends VgAfSignalHandler<VMERouteRequestSignal> {
        @Override
        public void handleSignal(@NonNull VMERouteRequestSignal signal) {
            logRoutingData(signal.mRouteRequest);
        }
    }

    @SignalHandler(signal = VMEPlaceInfoSignal.class)
    public class PlaceInfoHandler extends VgAfSignalHandler<VMEPlaceInfoSignal> {
        @Override
        public void handleSignal(@NonNull VMEPlaceInfoSignal signal) {
            logPlaceData(signal);
        }
    }


    /**
     * Caches the surface view and engine camera; until this signal arrives, logCameraData has
     * nothing to queue on or pick with.
     */
    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(@NonNull VMEMapLoadedSignal signal) {
            mVgSurfaceView  = signal.mVgSurfaceView;
            mVgCamera       = signal.mVgApplication.editEngine().editCamera();
        }
    }

    @SignalHandler(signal = VMEExploreSignal.class)
    public class ExploreHandler extends VgAfSignalHandler<VMEExploreSignal> {
        @Override
        public void handleSignal(@NonNull VMEExploreSignal signal) {
            // The scene is stored before the throttled log, so a camera record built now uses the
            // layer of the scene just explored.
            mScene = signal.mScene;
            logCameraDataWithInterval();
        }
    }

    @SignalHandler(signal = VMEMapInteractionSignal.class)
    public class MapInteractionHandler extends VgAfSignalHandler<VMEMapInteractionSignal> {
        @Override
        public void handleSignal(@NonNull VMEMapInteractionSignal signal) {
            logCameraDataWithInterval();
        }
    }

    /**
     * Null locations are ignored and keep the previous cached one. logCameraData is called
     * directly, outside the 30-second throttle and without moving the camera clock, so each
     * non-null update also queues a camera record.
     */
    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal> {
        @Override
        public void handleSignal(@NonNull VMELocationDataSignal signal) {
            if (signal.mLocation != null) {
                mLocation = signal.mLocation;
                logLocationDataWithInterval();
                logCameraData();
            }
        }
    }

    @SignalHandler(signal = VMEBundleReadySignal.class)
    public class BundleReadyHandler extends VgAfSignalHandler<VMEBundleReadySignal> {
        @Override
        public void handleSignal(@NonNull VMEBundleReadySignal signal) {
            // The bundle name becomes the map name carried by every later record.
            mMapName = signal.mBundleDescriptor.mName;
        }
    }


    /**
     * logSession runs on either change of the enabled flag, but it returns early when the new
     * parameters are disabled, so only the switch from off to on produces a session record.
     */
    @SignalHandler(signal = VMEStatisticsParamsUpdatedSignal.class)
    public class StatisticsParamUpdatedHandler extends VgAfSignalHandler<VMEStatisticsParamsUpdatedSignal> {
        @Override
        public void handleSignal(@NonNull VMEStatisticsParamsUpdatedSignal signal) {
            VMEStatisticsParams previous = mStatisticsParams;
            mStatisticsParams = signal.mStatisticsParams;

            if(previous.mEnabled != mStatisticsParams.mEnabled) {
                logSession();
            }
        }
    }

}
