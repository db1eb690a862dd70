package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgICamera;
import com.renlevex.libVisioMove.VgIViewPoint;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgPositionVector;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMESceneUpdateVenue;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMEMapInteractionSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.signals.VMESurfaceChangedSignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches between the global view and a building's floor view from where the camera looks and how
 * far away it is. It stays inert until the parameters, place data, position utils and map camera
 * have all arrived through their signals.
 */
@Component
public class VMECameraDrivenExplorer extends VgAfComponent {

    // -------
    // Defines
    // -------
    private static final String TAG = BuildConfig.DEBUG ? "VMECameraDrivenExplorer" : "VisioMoveEssential";

    // ------
    // Models
    // ------
    /**
     * The venue layout shared by all components
     */
    private VMEVenueLayout mVenueLayout;

    /**
     * Map view mode
     */
    private VMEViewMode mViewMode;
    /**
     * True to handle map interaction events
     */
    private boolean mHandleMapInteractions;
    /**
     * Threshold distance under which new requests are allowed
     */
    private double mDistanceThreshold;
    /**
     * Max viewpoint distance,
     * computed on SurfaceChange, used on MapInteraction
     */
    private double mMaxViewpointDistance;
    /**
     * The focused building
     */
    private VMEBuilding mFocusedBuilding;
    /**
     * The focused building floor
     */
    private VMEFloor mFocusedFloor;
    /**
     * Application parameters shared by all components
     */
    private VMEAppParams mAppParams;
    /**
     * DAO interface for PoiData
     */
    private VMEPoiDao mPoiDao;
    /**
     * Reference to utility class for positions
     */
    private VMEPositionUtils mPositionUtils;
    /**
     * The VgICamera of the running map
     */
    private VgICamera mVgCamera;

    // ------
    // Constructor
    // ------
    /**
     * Constructor of a VMECameraDrivenExplorer instance.
     *
     * @param stateMachine  the state machine of this component
     * @param componentData the json configuration for this component
     */
    public VMECameraDrivenExplorer(VgAfStateMachine stateMachine, JSONObject componentData) throws JSONException {
        super(stateMachine, componentData);
        init();
    }

    /**
     * Interactions are ignored until a surface change sets the distances. mMaxViewpointDistance
     * starts at 0, so a far check made before that point would always pass.
     */
    private void init() {
        mHandleMapInteractions = false;
        mMaxViewpointDistance = 0.0;
        mViewMode = VMEViewMode.UNKNOWN;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    // -----------------------------
    // Utils
    // -----------------------------

    /**
     * Check if it necessary to handle application parameters
     *
     * @return true if feature enabled
     */
    private boolean isEnabled() {
        // Needs ParametersLoadedSignal to have arrived first, because mAppParams and mVenueLayout
        // are dereferenced without a null check.
        return mAppParams.mCameraDrivenExplorerParams.mEnabled && mVenueLayout.isGlobalModeAvailable();
    }

    /**
     * Send a request for exploring the global scene
     */
    private void sendGlobalRequest() {
        // Nothing is sent when the view is already global. Otherwise interactions stay off until
        // ExploreReceiver turns them back on, so a burst of interaction events produces a single
        // request.
        if (mViewMode != VMEViewMode.GLOBAL) {
            // Avoid double requests
            mHandleMapInteractions = false;
            // A negative mLevelIndex sends false. mFocusedFloor must be non-null here;
            // MapInteractionReceiver checks this before calling.
            boolean isLevelDefined = (mFocusedFloor.mLevelIndex >= 0);
            VMEMapInterface.SceneUpdate sceneUpdate = VMESceneUpdateVenue.newViewMode(VMEViewMode.GLOBAL);
            VMEExploreRequestSignal requestSignal = new VMEExploreRequestSignal(sceneUpdate, isLevelDefined);
            mStateMachine.sendBroadcast(requestSignal);
        }
    }

    /**
     * Send a request for exploring the given building floor
     *
     * @param buildingId building id
     */
    private void sendFloorRequest(String buildingId) {
        // Nothing is sent only when the view is already floor mode on this building. A floor
        // request always reports a defined level.
        if (mViewMode != VMEViewMode.FLOOR || buildingId != mFocusedBuilding.mId) {
            // Avoid double requests
            mHandleMapInteractions = false;
            VMEMapInterface.SceneUpdate sceneUpdate = VMEMapInterface.SceneUpdate.newViewModeBuildingID(VMEViewMode.FLOOR, buildingId);
            VMEExploreRequestSignal requestSignal = new VMEExploreRequestSignal(sceneUpdate, true);
            mStateMachine.sendBroadcast(requestSignal);
        }
    }

    /**
     * Ask the application whether a given position is inside a geographical polygon
     *
     * @param pos       Position to use
     * @param placeId   The ID of the place to check
     * @return true if position is inside the polygon
     */
    public boolean isPositionWithinPlace(VgPosition pos, String placeId) {
        // Returns false when the place data has no descriptor for the id. mPoiDao and
        // mPositionUtils must already be set by their signals.
        VgPOIDescriptor poiDescriptor = mPoiDao.get(placeId);
        if (poiDescriptor != null) {
            VgPositionVector boundingPositions = poiDescriptor.getMBoundingPositions();
            return mPositionUtils.isInside2D(pos, boundingPositions);
        }
        return false;
    }

    // -----------------------------
    // Signal Receiver
    // -----------------------------

    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal signal) {
            mPoiDao = signal.mPoiDao;
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
        }
    }

    @SignalHandler(signal = VMEMapInteractionSignal.class)
    public class MapInteractionReceiver extends VgAfSignalHandler<VMEMapInteractionSignal> {
        @Override
        public void handleSignal(VMEMapInteractionSignal signal) {
            if (!isEnabled()) return;
            if (mFocusedBuilding == null || mFocusedFloor == null) return;
            if (!mHandleMapInteractions) return;

            // If close to center, start exploring neighbors
            // Otherwise, start showing global map
            VgIViewPoint viewPoint = mVgCamera.getViewpoint();

            // The distance and the focus position both come from the same viewpoint, so they
            // describe one camera state.
            double distance = mPositionUtils.focusDistance(viewPoint);
            VgPosition position = mPositionUtils.focusPositionFromViewPoint(viewPoint);
            String placeIdFromPosition = "";
            // The first building whose bounding polygon contains the focus position wins, in map
            // iteration order. An empty string means no building is under the focus.
            for (Iterator<Map.Entry<String, VMEBuilding>> it = mVenueLayout.mBuildings.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, VMEBuilding> entry = it.next();
                VMEBuilding building = entry.getValue();

                if (isPositionWithinPlace(position, building.mId)) {
                    placeIdFromPosition = building.mId;
                    break;
                }
            }
            // Near the focus: move to the building under it if the focused one allows exploring
            // from, that one allows exploring to, and a level is defined or the view is global.
            // With no building under the focus, return to the global view only when a level is
            // defined.
            if (distance < mDistanceThreshold) {
                // View is looking at center
                // Check if there is a new building to explore
                if ((placeIdFromPosition != null) && (placeIdFromPosition.length() > 0)) {
                    if (mFocusedBuilding.mExploreFrom
                            && ((mFocusedFloor.mLevelIndex >= 0) || (mViewMode == VMEViewMode.GLOBAL))
                            && (mVenueLayout.mBuildings.get(placeIdFromPosition).mExploreTo)) {
                        sendFloorRequest(placeIdFromPosition);
                    }
                }
                // View is looking at center but no neighbor
                // Check if we need to go back to whole map
                else if (mFocusedFloor.mLevelIndex >= 0 && mFocusedBuilding.mExploreFrom) {
                    sendGlobalRequest();
                }
            } else {
                // View is far from center
                // Check if we need to go back to whole map
                if (mFocusedBuilding.mExploreFrom) {
                    // Far from the focus: stay on the focused building until the distance exceeds
                    // mMaxViewpointDistance. A different building under the focus triggers
                    // nothing, and no building at all returns to the global view.
                    if ((placeIdFromPosition != null) && (placeIdFromPosition.length() > 0)) {
                        // If there is a close building, check whether it is the focused one

                        if (mFocusedBuilding.mId.equals(placeIdFromPosition)) {
                            // Check if the user got too far away
                            if (distance > mMaxViewpointDistance) {
                                sendGlobalRequest();
                            }
                        }
                    } else {
                        // There is no close building at all:
                        // Go back to whole map
                        sendGlobalRequest();
                    }
                }

            }

        }
    }

    @SignalHandler(signal = VMEExploreSignal.class)
    public class ExploreReceiver extends VgAfSignalHandler<VMEExploreSignal> {
        @Override
        public void handleSignal(VMEExploreSignal signal) {
            if (!isEnabled()) return;
            mViewMode = signal.mViewMode;
            // An unknown building id leaves mFocusedBuilding null and keeps the previous floor, so
            // MapInteractionReceiver returns early until a known building is explored.
            mFocusedBuilding = mVenueLayout.mBuildings.get(signal.mScene.getBuildingID());
            if (mFocusedBuilding != null) {
                mFocusedFloor = mFocusedBuilding.getFloorWithId(signal.mScene.getFloorID());
            }
            // This undoes the block set by sendGlobalRequest or sendFloorRequest once the
            // requested view has been applied.
            mHandleMapInteractions = true;  // Ready to handle interaction events again
        }
    }

    @SignalHandler(signal = VMESurfaceChangedSignal.class)
    public class SurfaceChangedReceiver extends VgAfSignalHandler<VMESurfaceChangedSignal> {
        @Override
        public void handleSignal(VMESurfaceChangedSignal signal) {
            // Needs place data, position utils and the camera already set, since all three are
            // used without null checks.
            if (!isEnabled()) return;
            // Compute the largest fitting viewpoint distance among all buildings, then double it
            mMaxViewpointDistance = 0.0;
            for (Map.Entry<String, VMEBuilding> entry : mVenueLayout.mBuildings.entrySet()) {
                VMEBuilding building = entry.getValue();
                VgPOIDescriptor poiDescriptor = mPoiDao.get(building.mId);
                if (poiDescriptor != null) {
                    // Each viewpoint fits one building's bounding positions at the explore pitch.
                    // The largest distance is therefore the one from which the biggest building
                    // just fits.
                    VgIViewPoint vgViewPoint = mVgCamera.getViewpointFromPositions(poiDescriptor.getMBoundingPositions(), 0, 0, 0, 0, mAppParams.mExploreParams.mPitch, 0);
                    double distance = mPositionUtils.focusDistance(vgViewPoint);
                    if (distance > mMaxViewpointDistance) {
                        mMaxViewpointDistance = distance;
                    }
                }
            }
            // For example, fitting distances of 120 and 300 give 600.
            mMaxViewpointDistance = 2.0 * mMaxViewpointDistance;

            // Set the distance threshold
            mDistanceThreshold = (mAppParams.mCameraDrivenExplorerParams.mDistanceThreshold == 0)
                    ? mMaxViewpointDistance
                    : mAppParams.mCameraDrivenExplorerParams.mDistanceThreshold;

            // Ready to handle interaction events
            mHandleMapInteractions = true;
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedReceiver extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            // Both the interaction and surface-change handlers use this camera, so the map must
            // load before either of them runs.
            mVgCamera = signal.mVgApplication.editEngine().editCamera();
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedReceiver extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            mVenueLayout = signal.mVenueLayout;
            mAppParams = signal.mAppParams;
        }
    }
}
