/*
 * Turns Android location fixes into VisioMove positions and forwards location updates to the
 * framework's state machine. The signal handlers fill the shared fields as the map and parameters
 * load: the map module, layer manager and surface view, the venue layout and the position
 * utilities. The state handler sets the readiness flag, which gates every public method.
 * createPositionFromLocation first checks the map limits and then tries a chain of private
 * strategies in a fixed order, taking the first non-null result. Because only the flag is checked,
 * the map, parameters and position-utils signals must all have arrived before a location is
 * converted, or those fields are dereferenced while still null.
 */
package com.renlevex.visiomoveessential.components;

import android.location.Location;
import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgLayerManager;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgLayerVector;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgStringVector;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMELocationInterface;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMELocationAPIBridge extends VgAfComponent implements VMELocationInterface {

    /**
     * Debug builds log under the class's simple name; other builds use one shared library tag.
     */
    private static final String TAG = (BuildConfig.DEBUG ? VMELocationAPIBridge.class.getSimpleName() : "VisioMoveEssential");
    /**
     * The "& false" makes this constant false in every build, so the DEBUG-guarded log calls below
     * never run.
     */
    private static final boolean DEBUG = BuildConfig.DEBUG & false;
    /**
     * Set only by StateReceiver and never cleared in this class, so once SELECT_DATASET is
     * reached, updates and conversions stay enabled.
     */
    private boolean mIsUpdateLocationReady = false;

    private VMEVenueLayout mVenueLayout;
    private VgLayerManager mVgLayerManager;
    private VgIMapModule mVgMapModule;
    private VMESurfaceView mVgSurfaceView;
    private VMEPositionUtils mPositionUtils;

    public VMELocationAPIBridge (VgAfStateMachine pStateMachine, JSONObject pConfig) throws JSONException {
        super (pStateMachine, pConfig);
    }

    /**
     * Only these three references are cleared; the surface view, the position utilities and the
     * readiness flag keep their values.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        mVgLayerManager = null;
        mVenueLayout = null;
        mVgMapModule = null;
    }

    /**
     * Any state other than SELECT_DATASET leaves the flag unchanged, so a later state change never
     * turns readiness off.
     */
    @SignalHandler (signal = VgAfStateSignal.class)
    public class StateReceiver extends VgAfSignalHandler<VgAfStateSignal> {

        @Override
        public void handleSignal(VgAfStateSignal pSignal) {
            if (pSignal.mNewState == VMEState.SELECT_DATASET) {
                mIsUpdateLocationReady = true;
            }
        }
    }

    /**
     * Caches the map objects used by the geofence and height queries; the layer manager is reached
     * through the application's engine.
     */
    @SignalHandler (signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {

        @Override
        public void handleSignal(VMEMapLoadedSignal pSignal) {
            mVgSurfaceView = pSignal.mVgSurfaceView;
            mVgMapModule = pSignal.mVgMapModule;
            mVgLayerManager = pSignal.mVgApplication.editEngine().editLayerManager();
        }
    }

    /**
     * The venue layout supplies the global layer name, the building and floor tables and the
     * default scenes used below.
     */
    @SignalHandler (signal=VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {

        @Override
        public void handleSignal(VMEParametersLoadedSignal pSignal) {
            mVenueLayout = pSignal.mVenueLayout;
        }
    }

    /**
     * The position utilities are needed only for the map-limits check in
     * createPositionFromLocation.
     */
    @SignalHandler (signal=VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {

        @Override
        public void handleSignal(VMEPositionUtilsReadySignal pSignal) {
            mPositionUtils = pSignal.mPositionUtils;
        }
    }

    /**
     * Asks the map module for every geofence containing the point and returns a position for the
     * first non-global fence whose layer name maps to a scene, or null. For example, fences
     * ["global", "F2"] skip the global name and then use the scene for "F2" if the layout knows
     * it. Altitude is stored as 0.0.
     */
    private VMEPosition createPositionUsingFloorGeofence(VgPosition pVgPosition) {
        VMEPosition lVMEPosition = null;
        VgStringVector lGeofences = new VgStringVector();
        mVgMapModule.getGeofences(pVgPosition, lGeofences);

        for (int lGeofenceIdx = 0; lGeofenceIdx < lGeofences.size(); lGeofenceIdx++) {
            String lLayerName = lGeofences.get(lGeofenceIdx);
            if (DEBUG) Log.i(TAG, String.format("Location is within fence: %s", lLayerName));
            // Skipping the global layer means only building or floor layers can choose the scene.
            if (!lLayerName.equals(mVenueLayout.mGlobalLayerName)) {
                // Find VMESceneContext for this layer.
                VMESceneContext lSceneContext = mVenueLayout.getSceneForLayerName(lLayerName);
                if (lSceneContext != null) {
                    lVMEPosition = new VMEPosition(pVgPosition.getMYOrLatitude()
                            , pVgPosition.getMXOrLongitude()
                            , 0.0
                            , lSceneContext);
                    return lVMEPosition;
                }
            }
        }
        return null;
    }

    /**
     * Walks every layer, queries geofences restricted to that layer, and stops at the first fence
     * name that is a building id. It then picks the first floor, in mFloors' iteration order,
     * whose height range contains the altitude. Both bounds are inclusive, so with floors 0–4 and
     * 4–8 an altitude of 4 matches whichever of the two is reached first.
     */
    private VMEPosition createPositionUsingBuildingGeofence(VgPosition pVgPosition) {
        VMEPosition lVMEPosition = null;
        VgLayerVector lVgLayers = mVgLayerManager.getLayers();
        for (int lLayerIdx = 0; lLayerIdx < lVgLayers.size(); lLayerIdx++) {
            VgLayerRefPtr lVgLayer = lVgLayers.get(lLayerIdx);
            VgStringVector lGeofences = new VgStringVector();
            if (mVgMapModule.getGeofences(pVgPosition, lVgLayer.getName(), lGeofences)) {
                // The position is within a layer's bounding box
                for (int lGeofenceIdx = 0; lGeofenceIdx < lGeofences.size(); lGeofenceIdx++) {
                    String lFofenceName = lGeofences.get(lGeofenceIdx);
                    if (!lFofenceName.equals(mVenueLayout.mGlobalLayerName)) {
                        // It is not the global layer
                        // But is it a building geofence ?
                        VMEBuilding lBuilding = mVenueLayout.mBuildings.get(lFofenceName);
                        if (lBuilding != null) {
                            // What is the altitude of this position ?
                            // Lets iterate over all the floors.
                            for (VMEFloor lFloor : lBuilding.mFloors.values()) {
                                // One-element arrays act as out parameters for the native height
                                // query.
                                float[] lZFromMax = new float[1];
                                float[] lZFromMin = new float[1];
                                // A floor whose layer reports no height range is skipped and
                                // cannot be matched.
                                if (mVgMapModule.getHeightRangeForLayer(lFloor.mLayer, lZFromMin, lZFromMax)) {
                                    if (pVgPosition.getMZOrAltitude() <= lZFromMax[0]
                                            && pVgPosition.getMZOrAltitude() >= lZFromMin[0]) {
                                        lVMEPosition = new VMEPosition(pVgPosition.getMYOrLatitude()
                                                , pVgPosition.getMXOrLongitude()
                                                , 0.0
                                                , new VMESceneContext(lBuilding.mId, lFloor.mId));
                                        return lVMEPosition;
                                    }
                                }
                            }
                            // No floor matches the altitude: fall back to the building's default scene.
                            VMESceneContext lSceneContext = lBuilding.getDefaultScene();
                            lVMEPosition = new VMEPosition(pVgPosition.getMYOrLatitude()
                                    , pVgPosition.getMXOrLongitude()
                                    , 0.0
                                    , lSceneContext);
                            return lVMEPosition;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Applies only to a venue with exactly one building and no global mode, matching the altitude
     * against that building's floors. Unlike the building-geofence strategy, it has no
     * default-scene fallback and returns null when no floor matches.
     */
    private VMEPosition createPositionForSingleBuilding(VgPosition pVgPosition) {
        VMEPosition lVMEPosition = null;

        if (mVenueLayout.mBuildings.size() == 1) {
            if (!mVenueLayout.isGlobalModeAvailable()) {
                // With exactly one entry, the iterator's first value is that building.
                VMEBuilding lSingleBuilding = mVenueLayout.mBuildings.values().iterator().next();
                for (VMEFloor lFloor : lSingleBuilding.mFloors.values()) {
                    float[] lZFromMax = new float[1];
                    float[] lZFromMin = new float[1];
                    if (mVgMapModule.getHeightRangeForLayer(lFloor.mLayer, lZFromMin, lZFromMax)) {
                        if (pVgPosition.getMZOrAltitude() <= lZFromMax[0] && pVgPosition.getMZOrAltitude() >= lZFromMin[0]) {
                            // Ok, found it.
                            lVMEPosition = new VMEPosition(pVgPosition.getMYOrLatitude()
                                    , pVgPosition.getMXOrLongitude()
                                    , 0.0
                                    , new VMESceneContext(lSingleBuilding.mId, lFloor.mId));
                            // Stops at the first matching floor, so overlapping ranges resolve by
                            // iteration order.
                            break;
                        }
                    }
                }
            }
        }
        return lVMEPosition;
    }

    /**
     * In global mode, returns a position with no scene context; otherwise it uses the venue's
     * default scene. A new object is built on both paths, so the result is never null.
     */
    private VMEPosition createPositionDefault(VgPosition pVgPosition) {
        VMEPosition lVMEPosition;
        if (mVenueLayout.isGlobalModeAvailable()) {
            lVMEPosition = new VMEPosition(pVgPosition.getMYOrLatitude()
                    , pVgPosition.getMXOrLongitude()
                    , 0.0);
        } else {
            VMESceneContext lVMESceneContext = mVenueLayout.getDefaultSceneContext();
            lVMEPosition = new VMEPosition(pVgPosition.getMYOrLatitude()
                    , pVgPosition.getMXOrLongitude()
                    , 0.0
                    , lVMESceneContext);
        }
        return lVMEPosition;
    }

    /**
     * The location is broadcast unchanged; before readiness it is dropped silently apart from the
     * debug log.
     */
    @Override
    public void updateLocation(VMELocation pLocation) {
        if (true == mIsUpdateLocationReady) {
            if (DEBUG) Log.i(TAG, "update location: " + pLocation);
            mStateMachine.sendBroadcast( new VMELocationDataSignal( pLocation));
        } else {
            if (DEBUG) Log.i(TAG, "update location: not ready to broadcast location update");
        }
    }

    /**
     * Copies bearing and accuracy from the Android fix onto the converted position. It returns
     * null when the bridge is not ready or conversion fails, for example when the point is outside
     * the map limits.
     */
    @Override
    public VMELocation createLocationFromLocation(Location pLocation) {
        if (true == mIsUpdateLocationReady) {
            VMEPosition lPosition = createPositionFromLocation(pLocation);
            if (lPosition != null) {
                return new VMELocation(lPosition
                        , pLocation.getBearing()
                        , pLocation.getAccuracy());
            }
        }
        return null;
    }

    @Override
    public VMEPosition createPositionFromLocation(Location pLocation) {
        VMEPosition lVMEPosition = null;

        // A null location or an unready bridge yields null before any native object is created.
        if (!mIsUpdateLocationReady || pLocation == null) {
            return lVMEPosition;
        }

        // Step 0: Check if the position is within the map limits.
        VgPosition lVgPosition = new VgPosition(pLocation.getLongitude(), pLocation.getLatitude(), pLocation.getAltitude());
        // VgPosition takes longitude as X and latitude as Y, matching the getMXOrLongitude and
        // getMYOrLatitude reads used later. A point outside the map limits returns null, and no
        // strategy is tried.
        if (!mPositionUtils.isPositionWithinMapLimits(lVgPosition)) {
            return lVMEPosition;
        }

        // Step 1: Does the location have an altitude ?
        if (!pLocation.hasAltitude()) {
            // Without altitude, floors cannot be told apart by height, and since
            // createPositionDefault never returns null, such a fix always ends here.
            lVMEPosition = createPositionDefault(lVgPosition);
            if (lVMEPosition != null) return lVMEPosition;
        }

        // Is the position within any Floor's geofence ?
        lVMEPosition = createPositionUsingFloorGeofence(lVgPosition);
        // Checking floor geofences first lets a direct floor-layer match win over the
        // altitude-based building lookup.
        if (lVMEPosition != null) return lVMEPosition;

        // Is the position within any Building's geofence ?
        lVMEPosition = createPositionUsingBuildingGeofence(lVgPosition);
        if (lVMEPosition != null) return lVMEPosition;

        // Is the position within this single building bounding box ?
        lVMEPosition = createPositionForSingleBuilding(lVgPosition);
        // Reached only when no geofence identified a scene; this still matches floors by altitude
        // for a single-building venue.
        if (lVMEPosition != null) return lVMEPosition;

        // Fall back to the venue layout's default position.
        lVMEPosition = createPositionDefault(lVgPosition);
        // Last fallback; because createPositionDefault always builds a position, this return is
        // always taken.
        if (lVMEPosition != null) return lVMEPosition;

        return null;
    }
}
