package com.renlevex.visiomoveessential.components;

import android.util.Log;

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
import com.renlevex.visiomoveessential.interfaces.VMEAnimationCallback;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMECameraContext;
import com.renlevex.visiomoveessential.model.VMECameraHeadingCurrent;
import com.renlevex.visiomoveessential.model.VMECameraHeadingPOI;
import com.renlevex.visiomoveessential.model.VMECameraHeadingValue;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMESceneUpdateVenue;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEDatasetSelectedSignal;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMEManipulatorReadySignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.signals.VMESurfaceStableSignal;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The business logic needed to explore is contained in this component.
 * <br>This component is also in charge of queuing the explore requests if
 * they come before the component is ready to handle them. <br> */
@Component
public class VMEExploreSolver extends VgAfComponent {
    /** Tag log category name used when displaying logs */
    private static final String TAG = BuildConfig.DEBUG ? "VMEExploreSolver" : "VisioMoveEssential";

    // ***********************************************************
    // Components Interfaces

    /** Description of venue's layers and levels. */
    private VMEVenueLayout mVenueLayout;

    /** Interface to get POIs using POI ids. */
    private VMEPoiDao mPoiDao;

    /** Interface to get Places using Place ids. */
    private VMEPlaceDao mPlaceDao;

    // ***********************************************************
    // Managers used to compute explore requests

    /** Manipulator converting touch events into actions for a camera. */
    private VMEManipulator mManipulator;

    /** Position utility manager. */
    private VMEPositionUtils mPositionUtils;

    // ***********************************************************
    // Explore requests queue features

    /** All explore requests made before the component is ready are queued in
     *  this FIFO (first_in_first_out). */
    private List<VMEExploreRequestSignal> mExploreRequestFifoQueue = new ArrayList<>();

    /** A dataset is selected. */
    private boolean mIsDatasetSelected = false;

    /** Is the gl surface stable? */
    private boolean mIsSurfaceStable = false;

    // ***********************************************************
    // Global variables

    /** App parameters, including the explore parameters. */
    private VMEAppParams mAppParams;

    /** ID of the focused building in the venue. */
    private String mFocusedBuildingID;

    /** ID of the focused level or floor in the building. */
    private String mFocusedFloorID;

    /** View mode of the current camera view. */
    private VMEViewMode mViewMode;

    /** VisioMove camera class. */
    private VgICamera mVgCamera;

    /** GLSurfaceView. */
    private VMESurfaceView mVgSurfaceView;

    // ***********************************************************
    // Optional camera update parameters

    /** Duration of animation for the currentsignal, if any specified. */
    private float mAnimationDuration;

    /** Callback of animation for the current signal, if any specified. */
    private VMEAnimationCallback mAnimationCallback;
    // **********************************************************

    // <constructor>

    /** Super class constructor.
     * @param stateMachine The local fragment stateMachine.
     * @param config The outside given configuration.
     * @throws JSONException Bad configuration.
     */
    public VMEExploreSolver(final VgAfStateMachine stateMachine, final JSONObject config)
            throws JSONException {
        super(stateMachine, config);
    }

    // </constructor>

    // *******************************************************
    //  Lifecycle:

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        super.dispose();
    }

    // *******************************************************
    // Methods to solve View Mode:

    /** Returns the view mode (indoor or outdoor) to use in each case.
     *  Depends on parameters given, the current position, and if the current level or building
     *  is allowed to be displayed in global mode.
     * @param desiredViewMode current position
     * @param sceneContext scene context that will be focused upon camera is centered
     * @return floor or global view mode
     * @hide */
    private VMEViewMode getViewMode(final VMEViewMode desiredViewMode,
            final VMESceneContext sceneContext) {
        VMEViewMode viewMode;
        switch (desiredViewMode) {

            // With UNKNOWN, GLOBAL is chosen only when the scene is outside and global mode
            // exists; every other case gets FLOOR.
            case UNKNOWN:
                // Try global mode if we are outside the venue, otherwise try floor mode:
                if (sceneContext.isOutside() && mVenueLayout.isGlobalModeAvailable()) {
                    viewMode = VMEViewMode.GLOBAL;
                } else {
                    viewMode = VMEViewMode.FLOOR;
                }
                break;

            case GLOBAL:
                if (!mVenueLayout.isGlobalModeAvailable()) {
                    if (BuildConfig.DEBUG) {
                        Log.i(TAG, "  WARNING: Global mode not supported, will try floor mode");
                    }
                    // When the scene is outside and global mode is unavailable, there is no floor
                    // to fall back to, so the request is resolved to UNKNOWN and dropped.
                    if (sceneContext.isOutside()) {
                        if (BuildConfig.DEBUG) {
                            Log.i(TAG, "  ERROR: No modes available, check your venue layout.");
                        }
                        viewMode = VMEViewMode.UNKNOWN;
                    } else {
                        viewMode = VMEViewMode.FLOOR;
                    }
                } else {
                    viewMode = desiredViewMode;
                }
                break;

            case FLOOR:
                if (!mVenueLayout.isFloorModeAvailable()) {
                    if (BuildConfig.DEBUG) {
                        Log.i(TAG, "  WARNING: Floor mode not available, will try global mode");
                    }
                    // When floor mode is unavailable, the result falls back to GLOBAL whenever
                    // that mode exists, whatever the scene is.
                    if (mVenueLayout.isGlobalModeAvailable()) {
                        viewMode = VMEViewMode.GLOBAL;
                    } else {
                        if (BuildConfig.DEBUG) {
                            Log.i(TAG, "  ERROR: No modes available, check your venue layout.");
                        }
                        viewMode = VMEViewMode.UNKNOWN;
                    }
                } else {
                    viewMode = desiredViewMode;
                }
                break;

            // Any other value of the enum leads to UNKNOWN, which makes the caller drop the
            // request.
            default:
                if (BuildConfig.DEBUG) {
                    Log.i(TAG, "  ERROR: No modes available, check your venue layout.");
                }
                viewMode = VMEViewMode.UNKNOWN;
                break;
        }
        return viewMode;
    }

    // *******************************************************
    // Methods to Sanitize Explore Requests:

    /** @param cameraUpdate
     * @return a sanitized Camera Update. */
    private VMEMapInterface.CameraUpdate sanitizeCameraUpdate(
            final VMEMapInterface.CameraUpdate cameraUpdate) {

        // Only the targets and altitudes are normalized. View mode, heading and padding are passed
        // through unchanged into a newly built update.
        final VMEMapInterface.CameraUpdate sanitizedCameraUpdate =
                new VMEMapInterface.CameraUpdate.Builder()
                .setTargets(sanitizeTargets(cameraUpdate.getTargets()))
                .setViewMode(cameraUpdate.getViewMode())
                .setHeading(cameraUpdate.getHeading())
                .setMaxAltitude(sanitizeMaxAltitude(cameraUpdate.getMaxAltitude()))
                .setMinAltitude(sanitizeMinAltitude(cameraUpdate.getMinAltitude()))
                .setPaddingTop(cameraUpdate.getPaddingTop())
                .setPaddingBottom(cameraUpdate.getPaddingBottom())
                .setPaddingLeft(cameraUpdate.getPaddingLeft())
                .setPaddingRight(cameraUpdate.getPaddingRight())
                .build();

        return sanitizedCameraUpdate;
    }

    /** @param targets to sanitize
     * @return a list of all valid targets of the list */
    private List<?> sanitizeTargets(final List<?> targets) {

        final List<Object> sanitizedTargets = new ArrayList<>();
        // Targets of any type other than String or VMEPosition are dropped. The order of the
        // surviving targets is kept, and it matters because the first target decides the scene.
        for (Object target : targets) {
            if (target instanceof String) {
                final String targetID = (String) target;
                // String targets survive only when mPoiDao resolves them, so a building, floor or
                // global layer ID reaches getSceneContextForID only if mPoiDao also knows it.
                // Unresolved IDs are dropped silently.
                if (mPoiDao.get(targetID) != null) {
                    sanitizedTargets.add(targetID);
                }
            } else if (target instanceof VMEPosition) {
                final VMEPosition targetPos = (VMEPosition) target;
                if (mPositionUtils.isPositionValid(targetPos)) {
                    sanitizedTargets.add(targetPos);
                }
            }
        }

        return sanitizedTargets;
    }

    /** @param minAltitude to be sanitized
     * @return sanitized minAltitude */
    private double sanitizeMinAltitude(final double minAltitude) {

        // NaN means no minimum was requested, so the manipulator's limit is used. For example,
        // with a limit of 20, a request of NaN or 5 gives 20, and a request of 40 stays 40.
        final double lowerLimit = mManipulator.mMinAltitude;
        final double sanitizedMinAltitude =
                Double.isNaN(minAltitude) ? lowerLimit : Math.max(minAltitude, lowerLimit);

        return sanitizedMinAltitude;
    }

    /** @param maxAltitude to be sanitized
     * @return sanitized maxAltitude */
    private double sanitizeMaxAltitude(final double maxAltitude) {

        // NaN means no maximum was requested. For example, with a limit of 500, a request of NaN
        // or 800 gives 500, and a request of 300 stays 300.
        final double upperLimit = mManipulator.mMaxAltitude;
        final double sanitizedMaxAltitude =
                Double.isNaN(maxAltitude) ? upperLimit : Math.min(maxAltitude, upperLimit);

        return sanitizedMaxAltitude;
    }

    // *******************************************************
    // Methods to Cast Explore Requests into Camera Contexts:

    /** Gets the wished explore request and returns the camera context (focal, position, etc.)
     *  such that the target is best seen according the current explore parameters
     *  (max and min altitudes, limit angle, etc.). Also abort if end configuration is out of
     *  boundaries.<br>
     * @param exploreRequest
     * @return null if out of boundaries, proper camera context otherwise */
    private VMECameraContext getCameraContext(final VMEMapInterface.CameraUpdate exploreRequest) {

        // Compute positionVector from POIS and VMEPositions:
        VgPositionVector positionVector = new VgPositionVector();
        // These targets have already been sanitized, so unknown POIs and invalid positions are
        // already gone. The null checks below still skip anything that fails to resolve.
        final List<?> targets = exploreRequest.getTargets();
        for (Object target : targets) {
            if (target instanceof String) {
                // Compute positionVector from POIS:
                final String poiID = (String) target;
                final VgPOIDescriptor poi = mPoiDao.get(poiID);
                if (poi != null) {
                    // positions vector is set with poi boundingPolygon.
                    for (int i = 0; i < poi.getMBoundingPositions().size(); i++) {
                        final VgPosition vgPosition = new VgPosition(poi.getMBoundingPositions().get(i));
                        positionVector.add(vgPosition);
                    }
                    // if boundingPolygon vector has more than 1 position
                    // we consider that this amount of positions is necessary to describe
                    // the POI footprint:
                    if (poi.getMBoundingPositions().size() > 1) {
                        // positions vector is set again with the same poi footprint but raising
                        // their altitudes to the centroid one:
                        for (int i = 0; i < poi.getMBoundingPositions().size(); i++) {
                            // Each footprint point is added a second time at the centroid's
                            // altitude, so the viewpoint frames both the base and the raised
                            // outline. A four-point polygon contributes eight positions, and a
                            // single-point POI contributes only one.
                            final VgPosition vgPosition = new VgPosition(poi.getMBoundingPositions().get(i));
                            vgPosition.setMZOrAltitude(poi.getMCenter().getMZOrAltitude());
                            positionVector.add(vgPosition);
                        }
                    }
                }

            } else if (target instanceof VMEPosition) {
                // Compute positionVector from VMEPositions:
                final VMEPosition position = (VMEPosition) target;
                final VgPosition vgPosition = mPositionUtils.convertVMEPosition(position);
                // A position that convertVMEPosition cannot convert adds nothing to the framing.
                if (vgPosition != null) {
                    positionVector.add(vgPosition);
                }
            }
        }

        // sets altitude min and max:
        double altitudeMin = exploreRequest.getMinAltitude();
        double altitudeMax = exploreRequest.getMaxAltitude();

        // case of a zero length position vector, clamp the altitudes to a narrower range:
        if (0 == mPositionUtils.getVectorLength(positionVector)) {
            // When mPositionUtils reports a zero vector length, the altitude range is narrowed to
            // at most 30..100. For example, a request for 10..500 becomes 30..100, while 50..80 is
            // left unchanged.
            altitudeMin = Math.max(altitudeMin, 30.0);
            altitudeMax = Math.min(altitudeMax, 100.0);
        }

        // Gets the camera viewpoint (position, heading, pitch and distance),
        // from VgCamera method:
        final VgIViewPoint vpt = mVgCamera.getViewpointFromPositions(positionVector,
                exploreRequest.getPaddingTop(),
                exploreRequest.getPaddingBottom(),
                exploreRequest.getPaddingLeft(),
                exploreRequest.getPaddingRight(),
                mAppParams.mExploreParams.mPitch,
                getHeading(exploreRequest.getHeading()),
                altitudeMin,
                altitudeMax);

        // Converts the viewpoint position to WGS84:
        vpt.setMPosition(mPositionUtils.geoConvertToWGS84(vpt.getMPosition()));

        // The context is built after the WGS84 conversion, so both it and the manipulator's
        // boundary check see WGS84 coordinates.
        final VMECameraContext cameraContext = new VMECameraContext(vpt);

        // Checks the camera context is within appropriate boundaries, so that we know
        // explicitly if the requested update is ignored or not:
        final Boolean isCameraContextWithinBoundaries =
                mManipulator.isCameraContextWithinBoundaries(cameraContext);

        // return cameraContext if within boundaries, if outside, return null.
        return isCameraContextWithinBoundaries ? cameraContext : null;
    }

    /** @param cameraHeading according to our customer api
     * @return the heading according to Visiomove Essential API. */
    private double getHeading(final VMEMapInterface.CameraHeading cameraHeading) {
        // This is the fallback value: a POI heading whose place mPoiDao does not know yields 0.
        double res = 0;
        if (cameraHeading instanceof VMECameraHeadingCurrent) {
            res = mVgCamera.getHeading();

        } else if (cameraHeading instanceof VMECameraHeadingPOI) {
            final VMECameraHeadingPOI headingPOI = (VMECameraHeadingPOI) cameraHeading;
            final VgPOIDescriptor poi = mPoiDao.get(headingPOI.getPlaceID());
            if (poi != null) {
                res = poi.getMHeading();
            }

        } else if (cameraHeading instanceof VMECameraHeadingValue) {
            res = ((VMECameraHeadingValue) cameraHeading).getHeading();

        } else {
            mVgCamera.getHeading();
        }

        return res;
    }

    // *******************************************************
    // Methods to Cast Explore Requests into Scene Contexts:

    /** Returns the scene context from the scene update request.
     * @param sceneUpdate venue scene update
     * @return scene context built from the building and floor IDs of the update */
    private VMESceneContext getSceneContextFromSceneUpdate(final VMESceneUpdateVenue sceneUpdate) {

        return getSceneContext(sceneUpdate.getBuildingID(), sceneUpdate.getFloorID());
    }

    /** Returns the scene context from the movement request.
     * @param cameraUpdate
     * @return scene context from camera */
    private VMESceneContext getSceneContext(final VMEMapInterface.CameraUpdate cameraUpdate) {
        VMESceneContext sceneContext;

        // An empty context carries no building or floor, so merging it in getFocusedSceneContext
        // keeps the current focus.
        if (cameraUpdate.getTargets().size() == 0) {
            // If the user request an empty target, we just want to move camera within current scene.
            sceneContext = new VMESceneContext();
        } else {
            // Only the first target decides the scene; any other targets affect only the camera
            // framing.
            final Object target = cameraUpdate.getTargets().get(0);
            if (target instanceof String) {
                sceneContext = getSceneContextForID((String) target);

            } else if (target instanceof VMEPosition) {
                final VMEPosition position = (VMEPosition) target;
                sceneContext = position.getScene();

            } else {
                // For an unsupported target type, the null scene leads getFocusedSceneContext to
                // keep the current focus.
                sceneContext = null;
            }
        }

        return sceneContext;
    }

    /** Returns the scene context for a specific kind of explore request combining building
     *  and/or floor IDs. If both fields are empty, the request is asked to move outside.
     *  If both fields are filled, we try to set focus on the desired floor (even if a building
     *  is set).
     * @param buildingID
     * @param floorID
     * @return SceneContext */
    private VMESceneContext getSceneContext(final String buildingID, final String floorID) {
        VMESceneContext sceneContext;

        // A floor ID takes priority over a building ID, so a building given together with a floor
        // is not checked against that floor.
        if (buildingID == null && floorID == null) {
            // If both building and floor are null, user is asking for the move to outside.
            sceneContext = getSceneContextForOutside();

        } else if (floorID != null) {
            // If floor given.
            sceneContext = getSceneContextForFloorID(floorID);

        } else if (buildingID != null) {
            // If only building is given.
            sceneContext = getSceneContextForBuildingID(buildingID);

        } else {
            // should never happen.
            sceneContext = null;
        }

        return sceneContext;
    }

    /** Given an ID, returns the correct scene context depending on the nature of the ID
     *  Whether it is an outside, building, floor or poi ID.
     *  {@link #getSceneContextForPoiID}
     * @param exploreRequestID ID of the POI, the building, the floor or the outside
     * @return scene context */
    private VMESceneContext getSceneContextForID(final String exploreRequestID) {
        VMESceneContext sceneContext;
        // The order of these checks decides how an ID that matches several kinds is resolved: the
        // global layer name first, then building, floor and POI.
        if (isOutside(exploreRequestID)) {
            sceneContext = getSceneContextForOutside();

        } else if (isBuildingID(exploreRequestID)) {
            sceneContext = getSceneContextForBuildingID(exploreRequestID);

        } else if (isFloorID(exploreRequestID)) {
            sceneContext = getSceneContextForFloorID(exploreRequestID);

        } else if (isPoiID(exploreRequestID)) {
            sceneContext = getSceneContextForPoiID(exploreRequestID);

        } else {
            sceneContext = null;
        }

        return sceneContext;
    }

    /** Returns the scene context to add to the explore view for a request made by poiID.
     *  If the ID corresponds to a POI, the scene context is the one of the layer
     *  on which the POI is displayed.
     *  {@link #isPoiID}
     * @param poiID ID of the POI
     * @return scene context, or null if the POI does not exist */
    private VMESceneContext getSceneContextForPoiID(final String poiID) {
        VMESceneContext sceneContext = null;

        // If the POI ID is a appropriate POI ID (allowing to get a POI from PoiDao):
        final VgPOIDescriptor poi = mPoiDao.get(poiID);
        if (poi != null) {
            // get poi layer name:
            final String layerName = poi.getMLayerName();
            sceneContext = mVenueLayout.getSceneForLayerName(layerName);
        }

        // return computed scene context:
        return sceneContext;
    }

    /** Returns an empty scene context, meaning outside of any building.
     * @return outside scene context
     * @hide */
    private VMESceneContext getSceneContextForOutside() {
        return new VMESceneContext();
    }

    /** Builds a desired scene context from a buildingId (building name).
     *  {@link #getSceneContextForBuildingIDIfSameAsFocusedBuilding},
     *  {@link #getSceneContextForBuildingIDIfConnectedToFocusedFloor},
     *  {@link #getSceneContextForBuildingIDIfDifferentToFocusedBuilding}
     * @param buildingID ID of the building
     * @return building scene context */
    private VMESceneContext getSceneContextForBuildingID(final String buildingID) {
        // Fallback order: the same building keeps the current floor; otherwise a floor connected
        // to the current floor in that building is used; otherwise the building's default scene.
        // The result is null only when the building is unknown to mVenueLayout.
        VMESceneContext viewContext =
                getSceneContextForBuildingIDIfSameAsFocusedBuilding(buildingID);
        if (viewContext == null) {
            viewContext = getSceneContextForBuildingIDIfConnectedToFocusedFloor(buildingID);
        }
        if (viewContext == null) {
            viewContext = getSceneContextForBuildingIDIfDifferentToFocusedBuilding(buildingID);
        }

        return viewContext;
    }

    /** Returns the focused scene context if the building asked is also the one
     *  currently having focus.
     * @param buildingID ID of the building
     * @return focused scene context if the building is the focused one, null otherwise */
    private VMESceneContext getSceneContextForBuildingIDIfSameAsFocusedBuilding(
            final String buildingID) {

        VMESceneContext context = null;
        // buildingID must not be null here; callers reach this only with a non-null ID.
        if (buildingID.equals(mFocusedBuildingID)) {
            context = new VMESceneContext(mFocusedBuildingID, mFocusedFloorID);
        }
        return context;
    }

    /** Returns the similar level in the desired building if a level can be displayed in both
     *  current and desired building.
     * @param buildingID ID of the building
     * @return building scene context
     * @hide */
    private VMESceneContext getSceneContextForBuildingIDIfConnectedToFocusedFloor(
            final String buildingID) {

        VMESceneContext context = null;
        // If the building is unknown, this returns null, and the default-scene fallback that
        // follows returns null too.
        final VMEBuilding building = mVenueLayout.mBuildings.get(buildingID);
        if (building != null) {
            final VMEBuilding focusedBuilding = mVenueLayout.mBuildings.get(mFocusedBuildingID);
            if (focusedBuilding != null) {
                final VMEFloor focusedFloor = focusedBuilding.getFloorWithId(mFocusedFloorID);
                if (focusedFloor != null) {
                    // The loop does not stop at the first match, so if several connected floors
                    // lie in the requested building, the last one listed wins.
                    for (String connectedFloorID : focusedFloor.mConnectedFloors) {
                        final VMEBuilding buildingForFloorID =
                                mVenueLayout.getBuildingForFloorId(connectedFloorID);
                        if (buildingForFloorID != null) {
                            if (building.mId.equals(buildingForFloorID.mId)) {
                                context = new VMESceneContext(building.mId, connectedFloorID);
                            }
                        }
                    }
                }
            }
        }
        return context;
    }

    /** Returns the default scene context of a desired building, if this building is different.
     *  from the current building (has focus) in which the camera is.
     *  {@link VMEBuilding#getDefaultScene()}
     * @param buildingID ID of the building
     * @return Default scene context of the position, usually a floor or outside
     * @hide */
    private VMESceneContext getSceneContextForBuildingIDIfDifferentToFocusedBuilding(
            final String buildingID) {

        VMESceneContext context = null;
        final VMEBuilding building = mVenueLayout.mBuildings.get(buildingID);
        if (building != null) {
            // The building's default scene is used when it is neither the focused building nor
            // reachable through a connected floor.
            context = building.getDefaultScene();
        }
        return context;
    }

    /** Builds a desired scene context from a level ID.
     * @param floorID ID of the floor in the building
     * @return scene context
     * @hide */
    private VMESceneContext getSceneContextForFloorID(final String floorID) {

        // Checks this exists in building layout.
        final VMEBuilding building = mVenueLayout.getBuildingForFloorId(floorID);
        // If it does not exists, does not compute any scene context.
        if (building == null) {
            if (BuildConfig.DEBUG) {
                Log.i(TAG, "   ERROR: No building contains the floorID: " + floorID);
            }
            // A null result leaves the current focus in place once it is merged in
            // getFocusedSceneContext.
            return null;
        }
        // Puts the floorID in desiredSceneContext.
        return new VMESceneContext(building.mId, floorID);
    }

    // *******************************************************
    // Methods to get the currently applied scene context:

    /** Get the current scene context to be used.
     *  {@link #getSceneContextForID}
     *  {@link #getSceneContextForPoiID}
     * @param target Target of a ExploreRequest
     * @return The scene context of the focused building, the focused floor, or both */
    private VMESceneContext getFocusedSceneContext(final VMESceneContext target) {

        // Gets the current scene context that is displayed in the map view
        // (get building ID and floor ID).
        String buildingID = mFocusedBuildingID;
        String floorID = mFocusedFloorID;

        // If the givent target is not null:
        if (target != null) {
            // Building and floor each override the current focus independently. With focus (B1,
            // F2), a target of (B3, null) gives (B3, F2), and a null target keeps (B1, F2).
            if (target.getBuildingID() != null) {
                // If the given targets contains a building, then the building of currentSceneContext
                // is modified with the building ID of the target.
                buildingID = target.getBuildingID();
            }
            if (target.getFloorID() != null) {
                // If the given targets contains a floor, then the floor of currentSceneContext
                // is modified with the floor ID of the target.
                floorID = target.getFloorID();
            }
        }
        // A null target never produces a null result here; the current focus is returned instead.
        return new VMESceneContext(buildingID, floorID);
    }

    // *******************************************************
    // Methods to check if ID is a POI, a floor, a building or out:

    /** @param ID of supposely the global layer
     * @return true if the ID matches the global layer name */
    private Boolean isOutside(final String ID) {
        // This is an exact, case-sensitive match against the global layer name.
        return ID.contentEquals(mVenueLayout.mGlobalLayerName);
    }

    /** @param ID of supposely a floor.
     * @return true if the ID match an existing floor */
    private Boolean isFloorID(final String ID) {
        Boolean isFloor = false;
        if (mVenueLayout.getBuildingForFloorId(ID) != null) {
            isFloor = true;
        }
        return isFloor;
    }

    /** @param ID of supposely a building
     * @return true if the ID match an existing building */
    private Boolean isBuildingID(final String ID) {
        Boolean isBuilding = false;
        if (mVenueLayout.mBuildings.get(ID) != null) {
            isBuilding = true;
        }
        return isBuilding;
    }

    /** @param ID of supposely a POI.
     * @return true if the ID match an existing POI */
    private Boolean isPoiID(final String ID) {
        return mPoiDao.get(ID) != null;
    }

    // *******************************************************
    // Methods to make explore requests and post explore notifications:

    /** Gets the wished exploreRequest and broadcast it to trigger translation and rotation
     *  animation. The explore notification signal is broadcasted only if the exploreRequest is
     *  valid.
     *  {@link #getCameraContext},
     *  {@link #getFocusedSceneContext},
     *  {@link #getViewMode},
     *  {@link #getSceneContext(VMEMapInterface.CameraUpdate)},
     *  {@link #getSceneContextFromSceneUpdate},
     *  {@link #postExploreNotification},
     *  {@link #sanitizeCameraUpdate}
     * @param exploreRequest containing camera or scene update data. */
    private void interpretExploreRequestAndBroadcastExplore(
            final VMEExploreRequestSignal exploreRequest) {

        // The work is queued on the surface view's event queue, so the focus and view mode fields
        // change when it runs, not when the signal is handled. mVgSurfaceView must already have
        // been set by MapLoadedHandler.
        mVgSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {

                // We build up 3 objects, to declare explore request's camera context:
                VMECameraContext desiredCameraContext = null;
                // Also, we have scene context to be focused after update:
                VMESceneContext desiredFocusedSceneContext = null;
                // And some view mode for alter display in a couple ways:
                VMEViewMode viewMode = VMEViewMode.UNKNOWN;
                // Whether the request can be applied:
                Boolean isValid = false;

                // When a request carries both a camera update and a scene update, only the camera
                // update is applied.
                if (exploreRequest.mCameraUpdate != null) {
                    // Explore request is valid unless one of the checks below fails.
                    isValid = true;

                    // We sanitize sanitize CameraUpdate
                    final VMEMapInterface.CameraUpdate sanitizedUpdate =
                            sanitizeCameraUpdate(exploreRequest.mCameraUpdate);
                    // we get camera context from explore request:
                    desiredCameraContext = getCameraContext(sanitizedUpdate);
                    // we check it is within boundaries:
                    if (desiredCameraContext == null) {
                        // An update whose viewpoint is out of boundaries is dropped entirely, so
                        // neither the focus nor the view mode changes.
                        isValid = false;
                    }
                    // we get scene context that will be focused after update:
                    final VMESceneContext desiredSceneContext = getSceneContext(sanitizedUpdate);
                    // we merge it with the currently focused scene:
                    desiredFocusedSceneContext = getFocusedSceneContext(desiredSceneContext);
                    if (desiredFocusedSceneContext == null) {
                        isValid = false;
                    }
                    // we check viewMode is not UNKNOWN:
                    viewMode = getViewMode(exploreRequest.mCameraUpdate.getViewMode(),
                            desiredSceneContext != null ? desiredSceneContext : desiredFocusedSceneContext);
                    // The view mode is resolved against the target's own scene when one was found.
                    // Empty targets give an outside context, which lets an UNKNOWN mode become
                    // GLOBAL. The merged focus is used only when the target scene could not be
                    // resolved.
                    if (viewMode == VMEViewMode.UNKNOWN) {
                        isValid = false;
                    }
                } else if (exploreRequest.mSceneUpdate != null) {
                    // Explore request is valid unless one of the checks below fails.
                    isValid = true;

                    // mSceneUpdate must be a VMESceneUpdateVenue; any other type throws
                    // ClassCastException here.
                    final VMESceneUpdateVenue sceneUpdate =
                            (VMESceneUpdateVenue) exploreRequest.mSceneUpdate;
                    // we get scene context from explore request:
                    final VMESceneContext desiredSceneContext = getSceneContextFromSceneUpdate(sceneUpdate);
                    // we merge it with the currently focused scene:
                    desiredFocusedSceneContext = getFocusedSceneContext(desiredSceneContext);
                    if (desiredFocusedSceneContext == null) {
                        isValid = false;
                    }
                    // we check viewMode is not UNKNOWN:
                    viewMode = getViewMode(sceneUpdate.getViewMode(), desiredFocusedSceneContext);
                    // Scene updates resolve the view mode from the merged focus, whereas camera
                    // updates use the target scene first. desiredCameraContext stays null, so no
                    // camera move is posted.
                    if (viewMode == VMEViewMode.UNKNOWN) {
                        isValid = false;
                    }
                }

                // If explore request is valid, we update focused scene, view mode,
                // callback animation, and duration, and display it:
                if (isValid) {
                    // Updates the current SceneContext.
                    mFocusedBuildingID = desiredFocusedSceneContext.getBuildingID();
                    // The focus, view mode, duration and callback fields must be set before
                    // postExploreNotification, which reads them from these fields and not from the
                    // request.
                    mFocusedFloorID = desiredFocusedSceneContext.getFloorID();
                    mViewMode = viewMode;
                    mAnimationDuration = exploreRequest.mAnimationDuration;
                    mAnimationCallback = exploreRequest.mAnimationCallback;
                    // Display it:
                    postExploreNotification(exploreRequest.mAnimated, desiredCameraContext);
                }
            }
        });
    }

    /** Queues any desired explore request that necessitates SubComponent to be loaded.
     * @param exploreRequest A desired explore request, or null to empty the queue. */
    private void queueExploreRequest(final VMEExploreRequestSignal exploreRequest) {
        if (exploreRequest != null) {
            // If this explore request added to the queue is valid (not null) we add it:
            mExploreRequestFifoQueue.add(exploreRequest);
        } else {
            // In other case it is a sign to reset the queue, we do it.
            mExploreRequestFifoQueue.clear();
        }
    }

    /** Function that broadcasts the signal.
     * @param animated A boolean indicating whether or not the camera move is animated
     * @param cameraContext current camera context if not null
     * @hide */
    private void postExploreNotification(final boolean animated,
                                                final VMECameraContext cameraContext) {

        // Builds the explore notification signal and fills it:
        final VMESceneContext sceneContext = new VMESceneContext(mFocusedBuildingID, mFocusedFloorID);
        final VMEExploreSignal exploreSignal = new VMEExploreSignal();
        exploreSignal.mViewMode = mViewMode;
        exploreSignal.mScene = sceneContext;
        exploreSignal.mAnimated = animated;
        // The default is false, so scene-only updates leave the camera where it is and carry no
        // camera context.
        exploreSignal.mMoveCamera = false;
        exploreSignal.mAnimationDuration = mAnimationDuration;
        exploreSignal.mAnimationCallback = mAnimationCallback;

        // By default, moving the camera is false, it is valid only if context is != null:
        if (cameraContext != null) {
            // If desired camera context is != null then moveCamera is true.
            exploreSignal.mMoveCamera = true;
            exploreSignal.mCameraContext = cameraContext;
        }
        // Broadcast explore notification signal:
        this.mStateMachine.sendBroadcast(exploreSignal);
    }

    // *******************************************************
    // Methods initializing the explore view
    // when all conditions are available:

    /** First check if all necessary conditions are met:
     *  a dataset is selected, the surface is stable and the manipulator is available.
     *  If so, this function queues a default explore request when the queue is empty,
     *  then empties the queue by broadcasting every queued request.
     *  {@link #isReadyToHandleExploreRequests},
     *  {@link #createAndAddDefaultExploreRequestToQueueIfNecessary},
     *  {@link #postAndEmptyExploreRequestQueue} */
    private void postInitialExploreRequestIfReady() {

        // Each of the dataset, surface and manipulator handlers calls this, so the queue is
        // flushed by whichever of them arrives last. Any later repeat of one of those signals
        // comes here again and, with an empty queue, posts the default request again.
        if (isReadyToHandleExploreRequests()) {
            createAndAddDefaultExploreRequestToQueueIfNecessary();
            // Once ready, we post directly any explore request available:
            postAndEmptyExploreRequestQueue();
        }
    }

    /** @return true if all necessary elements metioned above are available. */
    protected boolean isReadyToHandleExploreRequests() {

        // mVenueLayout, mAppParams, mPoiDao, mPositionUtils, mVgCamera and mVgSurfaceView are not
        // part of this check. Their signals must arrive before the last of these three conditions
        // becomes true.
        return mIsDatasetSelected
                && mIsSurfaceStable
                && null != mManipulator;
    }

    /** Empties the queue and post any desired explore request available in this queue. */
    protected void postAndEmptyExploreRequestQueue() {

        // Queued requests go back through the state machine in arrival order instead of being
        // interpreted here. Because the component is ready at this point, ExploreRequestHandler
        // interprets them rather than queuing them again.
        for (VMEExploreRequestSignal exploreRequest : mExploreRequestFifoQueue) {
            this.mStateMachine.sendBroadcast(exploreRequest);
        }
        // Passing null clears the queue once every queued request has been broadcast.
        queueExploreRequest(null);
    }

    /** In case of no explore request has already been queued, queues the default desired one
     *  to go to global mode if available, otherwise to the focused building.
     *  {@link #getInitialCameraUpdate} */
    private void createAndAddDefaultExploreRequestToQueueIfNecessary() {

        // The default request is added only when nothing was queued, so a request made before
        // readiness replaces the initial view rather than following it.
        if (mExploreRequestFifoQueue.isEmpty()) {
            // Creates a default map CameraUpdate and later a ExploreRequestSignal:
            final VMEMapInterface.CameraUpdate defaultCamUp = getInitialCameraUpdate();

            // Gets the desired explore request and add it to the queue:
            final VMEExploreRequestSignal defaultERS = new VMEExploreRequestSignal(defaultCamUp,
                    false);
            queueExploreRequest(defaultERS);
        }
    }

    /** Returns the default CameraUpdate.
     *  Tries to make a global mode explore request on the global layer, or a floor mode
     *  request on the focused building.
     *  {@link #mFocusedBuildingID},
     *  {@link VMEVenueLayout#mGlobalLayerName},
     *  {@link VMECameraHeadingCurrent#newCurrent()},
     *  {@link VMECameraHeadingPOI#newPlaceID(String)}
     * @return default explore request CameraUpdate
     * @hide */
    private VMEMapInterface.CameraUpdate getInitialCameraUpdate() {

        final List<Object> targets = new ArrayList<>();

        // If neither mode is available, the targets stay empty and the mode stays UNKNOWN, so
        // interpretation later drops this request.
        VMEViewMode viewMode = VMEViewMode.UNKNOWN;
        VMEMapInterface.CameraHeading cameraHeading = VMECameraHeadingCurrent.newCurrent();

        // We try global mode:
        if (mVenueLayout.isGlobalModeAvailable()) {
            // Putting layer name of the VMEVenueLayout in the targets list, global view mode,
            // and heading of the global layer:
            targets.add(mVenueLayout.mGlobalLayerName);
            // The global layer name is used as a target; it survives sanitizing only if mPoiDao
            // resolves it.
            viewMode = VMEViewMode.GLOBAL;
            cameraHeading = VMECameraHeadingCurrent.newPlaceID(mVenueLayout.mGlobalLayerName);
            // Otherwise, we go to apropriate building:
        } else if (mVenueLayout.isFloorModeAvailable()) {

            // We look at the focused building, with its heading:
            targets.add(mFocusedBuildingID);
            // mFocusedBuildingID here is the default building set by ParametersLoadedHandler,
            // unless an earlier request has already changed it.
            viewMode = VMEViewMode.FLOOR;
            cameraHeading = VMECameraHeadingPOI.newPlaceID(mFocusedBuildingID);
        }

        // Builds the map CameraUpdate:
        return new VMEMapInterface.CameraUpdate.Builder().setTargets(targets)
                .setViewMode(viewMode)
                .setHeading(cameraHeading)
                .build();
    }

    // *******************************************************
    // Signals Handlers:

    @SignalHandler(signal = VMEExploreRequestSignal.class)
    public class ExploreRequestHandler extends VgAfSignalHandler<VMEExploreRequestSignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMEExploreRequestSignal exploreRequest) {
            // Before the component is ready, requests are queued in arrival order; after that,
            // each one is interpreted as soon as it arrives.
            if (isReadyToHandleExploreRequests()) {
                // directly build and broadcast the explore request:
                interpretExploreRequestAndBroadcastExplore(exploreRequest);
            } else {
                queueExploreRequest(exploreRequest);
            }
        }
    }

    @SignalHandler(signal = VMEDatasetSelectedSignal.class)
    public class DatasetSelectedHandler extends VgAfSignalHandler<VMEDatasetSelectedSignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMEDatasetSelectedSignal datasetSelectedSignal) {

            // The order of the three readiness signals does not matter; each sets its own flag and
            // then retries the flush.
            mIsDatasetSelected = true;
            postInitialExploreRequestIfReady();
        }
    }

    @SignalHandler(signal = VMESurfaceStableSignal.class)
    public class SurfaceStableHandler extends VgAfSignalHandler<VMESurfaceStableSignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMESurfaceStableSignal surfaceStableSignal) {

            mIsSurfaceStable = true;
            postInitialExploreRequestIfReady();
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMEMapLoadedSignal mapLoadedSignal) {

            // This does not attempt a flush, so it must arrive before the readiness conditions are
            // all met.
            mVgCamera = mapLoadedSignal.mVgApplication.editEngine().editCamera();
            mVgSurfaceView = mapLoadedSignal.mVgSurfaceView;
        }
    }

    @SignalHandler(signal = VMEManipulatorReadySignal.class)
    public class VMEManipulatorReadyHandler
            extends VgAfSignalHandler<VMEManipulatorReadySignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMEManipulatorReadySignal signal) {

            mManipulator = signal.mManipulator;
            postInitialExploreRequestIfReady();
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMEParametersLoadedSignal parametersLoadedSignal) {
            // Gets the VenueLayout:
            mVenueLayout = parametersLoadedSignal.mVenueLayout;
            // Gets the params from the signal:
            mAppParams = parametersLoadedSignal.mAppParams;

            // Gets the defaultScene from VMEVenueLayout:
            final VMESceneContext defaultSceneContext = mVenueLayout.getDefaultSceneContext();
            // We set the default Scene focus prior to any explore request:
            mFocusedBuildingID = defaultSceneContext.getBuildingID();
            // The initial focus comes from the layout's default scene. Receiving this signal again
            // resets the focus and discards any focus set by earlier requests.
            mFocusedFloorID = defaultSceneContext.getFloorID();
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMEPositionUtilsReadySignal readySignal) {

            mPositionUtils = readySignal.mPositionUtils;
        }
    }

    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {

        /** {@inheritDoc} */
        @Override
        public void handleSignal(final VMEPlaceDataLoadedSignal dataLoading) {

            mPlaceDao = dataLoading.mPlaceDao;
            // mPoiDao is needed by target sanitizing, ID classification, POI scene lookup and
            // heading resolution.
            mPoiDao = dataLoading.mPoiDao;
        }
    }
}
