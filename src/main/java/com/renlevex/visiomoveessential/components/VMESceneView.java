/*
 * Hosts the map's GL surface and overlay container, and drives the map engine in response to
 * state-machine signals. Signal receivers store the bundle manifest, parameters, venue layout,
 * position utilities and map-loaded listener as they arrive. The LOAD_MAP and SELECT_DATASET
 * states then load the configuration and select the first dataset on the engine thread, and a
 * post-draw callback broadcasts when loading has settled. An explore signal computes target
 * configurations for layers, building spatials and the camera on the signal thread from the venue
 * layout. It then queues them to the engine thread, where each target is applied directly or as an
 * engine animation. Compass data turns the camera heading when enabled, and dispose clears the
 * animations, which are keyed by layer and building ids.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.libVisioMove.VgAnimationChannels;
import com.renlevex.libVisioMove.VgAnimationDescriptor;
import com.renlevex.libVisioMove.VgAnimationDescriptorRefPtr;
import com.renlevex.libVisioMove.VgAnimationRefPtr;
import com.renlevex.libVisioMove.VgFloatInterpolationFunctorDescriptor;
import com.renlevex.libVisioMove.VgFloatInterpolationFunctorDescriptorRefPtr;
import com.renlevex.libVisioMove.VgFunctorDescriptorRefPtr;
import com.renlevex.libVisioMove.VgIAnimationCallback;
import com.renlevex.libVisioMove.VgIAnimationCallbackRefPtr;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgICamera;
import com.renlevex.libVisioMove.VgIDatabase;
import com.renlevex.libVisioMove.VgIEngineContext;
import com.renlevex.libVisioMove.VgIEnginePostDrawCallback;
import com.renlevex.libVisioMove.VgIEnginePostDrawCallbackRefPtr;
import com.renlevex.libVisioMove.VgIViewPoint;
import com.renlevex.libVisioMove.VgLayerManager;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgLayerVector;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgPositionVector;
import com.renlevex.libVisioMove.VgQuaternionInterpolationFunctorDescriptor;
import com.renlevex.libVisioMove.VgQuaternionInterpolationFunctorDescriptorRefPtr;
import com.renlevex.libVisioMove.VgQuery;
import com.renlevex.libVisioMove.VgSpatialList;
import com.renlevex.libVisioMove.VgSpatialRefPtr;
import com.renlevex.libVisioMove.VgStringPair;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptor;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptorRefPtr;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEAnimationCallback;
import com.renlevex.visiomoveessential.interfaces.VMEMapLoadedListener;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEBundleManifest;
import com.renlevex.visiomoveessential.model.VMECameraConfig;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMELayerConfig;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMESpatialConfig;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEBundleReadySignal;
import com.renlevex.visiomoveessential.signals.VMECompassDataSignal;
import com.renlevex.visiomoveessential.signals.VMEDatasetSelectedSignal;
import com.renlevex.visiomoveessential.signals.VMEErrorSignal;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.signals.VMESurfaceChangedSignal;
import com.renlevex.visiomoveessential.signals.VMESurfaceStableSignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMESceneView extends VgAfComponent implements VMEViewInterface {

    /**
     * Debug builds log under the class name; release builds share one library-wide tag.
     */
    private static final String TAG = (com.renlevex.visiomoveessential.BuildConfig.DEBUG ? "VMESceneView" : "VisioMoveEssential");

    private static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Layer fade and move duration, in the same time units that setMDuration and setMEndTime take.
     */
    private static final float kLayerAnimationDuration = 0.6f;

    /**
     * Duration of the animation that sinks a building spatial out of view when it is hidden.
     */
    private static final float kSpatialAnimationDuration = 1.0f;

    /**
     * Camera animation duration used when an explore signal asks for a duration of 0.
     */
    private static final float kCameraAnimationDuration = 0.8f;

    /**
     * Horizontal field of view, applied once on the first surface change.
     */
    private static final float kCameraFovX = 45;

    /**
     * Altitude at which floor layers are parked in GLOBAL mode and hidden spatials are parked, far
     * from the scene plane at 0.
     */
    private static final double kFarAwayAltitude = 1000.0;

    /**
     * Position distances and alpha differences at or below this value count as unchanged, so no
     * animation is built for them.
     */
    private static final double kNearZeroValue = 0.001;

    /**
     * Inflated root layout; it holds both the surface view and the overlay container.
     */
    private ViewGroup mView = null;

    private VMESurfaceView mSurfaceView = null;

    /**
     * Mode of the previous explore signal. getLayerConfigs reads it through animateVisibleLayers
     * before ExploreHandler overwrites it, so that the old mode and the new scene can be compared.
     */
    private VMEViewMode mCurrentViewMode = VMEViewMode.UNKNOWN;

    /**
     * Layer targets from the latest explore signal, read later on the engine thread by
     * applyLayerConfigs and by dispose.
     */
    private ArrayList<VMELayerConfig> mLayerConfigs;

    // Hides a spatial once its animation finishes
    class SpatialHideCallback extends VgIAnimationCallback {
        /**
         * Holds the spatial, or a layer wrapped as a spatial, that should disappear when its fade
         * or move animation ends.
         */
        SpatialHideCallback(VgSpatialRefPtr spatial) {
            mSpatial = spatial;
        }

        @Override
        public void onFinish(VgAnimationRefPtr lAnimation) {
            // The spatial may have become invalid or already hidden by the time the animation
            // finishes, so it is hidden only if it is still valid and visible.
            if (mSpatial != null && mSpatial.isValid() && mSpatial.isVisible()) {
                mSpatial.setVisible(false);
            }
        }

        VgSpatialRefPtr mSpatial;
    }

    /**
     * One target per building, from the latest explore signal.
     */
    private ArrayList<VMESpatialConfig> mSpatialConfigs;

    /**
     * Caches the query result for each building id, so each id is queried only once, empty results
     * included. Later engine changes are not seen for ids already cached.
     */
    private HashMap<String, VgSpatialList> mSpatialLists = new HashMap<String, VgSpatialList>();

    private VMEVenueLayout mVenueLayout;

    /**
     * LOD factor of every layer, captured just after dataset selection, before this class changes
     * any layer. Focused floors and the global layer get their factor back from here; hidden
     * layers get 0.
     */
    private HashMap<String, Float> mLayerLodFactors = new HashMap<String, Float>();

    // Current camera configuration
    private VMECameraConfig mCameraConfig;

    // Whether the FOV has already been set
    private boolean mSetFovOnce = false;

    // Listener given the application, map module and surface once the map is loaded
    private VMEMapLoadedListener mMapLoadedListener;

    // Additional parameters
    private VMEAppParams mAppParams;

    // State signals
    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal> {
        /**
         * Both handled states queue their work onto the engine thread, because engine calls must
         * run there. Any other state is ignored.
         */
        public void handleSignal(VgAfStateSignal signal) {
            VMEState newState = (VMEState) (signal.mNewState);

            switch (newState) {
                case LOAD_MAP:
                    if (DEBUG) {
                        // This version lookup runs on the signal thread, not the engine thread,
                        // and only in debug builds.
                        Log.i(TAG, "libVisioMove: " + mSurfaceView.getApplication().editEngine()
                                .editLicenseManager().getVersion());
                    }
                    mSurfaceView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            if (DEBUG) {
                                Log.i(TAG, "Attempt load of " + mBundleManifest.mConfigPath);
                            }
                            VgIDatabase vgDatabase = mSurfaceView.getApplication().editEngine()
                                    .editDatabase();

                            // Uses the path and secret from the bundle manifest, so
                            // BundleReadyReceiver must have run first. On success it sets the font
                            // DPI, broadcasts that the map is loaded with the surface and overlay,
                            // and gives the application, map module and surface to the listener.
                            // MapLoadedSignal must have set that listener beforehand.
                            if (vgDatabase.loadConfiguration(mBundleManifest.mConfigPath,
                                    mBundleManifest.mSecret, "")) {
                                updateMapFontDPI();
                                mStateMachine.sendBroadcast(
                                        new VMEMapLoadedSignal(mSurfaceView, mOverlayContainer));
                                mMapLoadedListener.setApplication(mSurfaceView.getApplication());
                                mMapLoadedListener.setMapModule(
                                        mSurfaceView.getApplication().editMapModule());
                                mMapLoadedListener.setSurface(mSurfaceView);
                            } else {
                                // On failure the engine's last error code is turned into text and
                                // broadcast as an error signal.
                                String msg = mSurfaceView.getApplication().editEngine()
                                        .getErrorString(mSurfaceView.getApplication().editEngine()
                                                .getLastError());
                                msg = "Could not load map: " + msg;
                                mStateMachine.sendBroadcast(new VMEErrorSignal(msg));
                            }
                        }
                    });
                    break;
                case SELECT_DATASET:
                    // We have to run this on engine thread
                    mSurfaceView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            if (DEBUG) {
                                Log.i(TAG, "Selecting dataset#0");
                            }
                            VgIDatabase vgDatabase = mSurfaceView.getApplication().editEngine()
                                    .editDatabase();
                            // Only dataset index 0 is ever selected.
                            if (vgDatabase.selectDataset(0)) {

                                if (DEBUG) {
                                    Log.i(TAG, "Select dataset#0 success");
                                }

                                // Every layer starts hidden, so nothing shows until the first
                                // explore signal sets each layer's visibility.
                                VgLayerVector layers = mSurfaceView.getApplication().editEngine()
                                        .editLayerManager().getLayers();
                                for (int i = 0; i < layers.size(); ++i) {
                                    layers.get(i).setVisible(false);
                                }

                                // The surface renders only on demand, so a render is requested
                                // explicitly to produce frames; each frame then calls the
                                // post-draw check that reports the end of loading.
                                mSurfaceView.getApplication().editEngine().addPostDrawCallback(
                                        new VgIEnginePostDrawCallbackRefPtr(
                                                new IsMapLoadedCallback()));
                                mSurfaceView.requestRender();
                                mSurfaceView.resumeRendering();
                                // Stores each layer's LOD factor by name, taken from the dataset
                                // before any explore signal can set it to 0.
                                VgLayerVector lLayers = mSurfaceView.getApplication().editEngine()
                                        .editLayerManager().editLayers();
                                for (int layerme = 0; layerme < lLayers.size(); layerme++) {
                                    mLayerLodFactors.put(lLayers.get(layerme).getName(),
                                            lLayers.get(layerme).getLODFactor());
                                }
                            } else {
                                String msg = "ERROR: Failed to select dataset with error: ";
                                msg += mSurfaceView.getApplication().editEngine()
                                        .getErrorString(mSurfaceView.getApplication().editEngine()
                                                .getLastError());
                                Log.e(TAG, msg);
                                mStateMachine.sendBroadcast(new VMEErrorSignal(msg));
                            }
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }

    private VMESceneContext mCurrentScene;

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedReceiver extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        public void handleSignal(VMEParametersLoadedSignal signal) {
            // getLayerConfigs and getSpatialConfigs need the venue layout, and CompassDataReceiver
            // needs the parameters, so this signal must come before either of them.
            mAppParams = signal.mAppParams;
            mVenueLayout = signal.mVenueLayout;
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
        }
    }

    @SignalHandler(signal = VMESurfaceChangedSignal.class)
    public class SurfaceChangedReceiver extends VgAfSignalHandler<VMESurfaceChangedSignal> {
        public void handleSignal(VMESurfaceChangedSignal signal) {
            // Runs only on the first surface change. Later size changes neither reset the FOV nor
            // broadcast VMESurfaceStableSignal again.
            if (!mSetFovOnce) {
                // FOV is correct once the GL surface is correctly set up
                VMESceneView.this.getVgApplication().editEngine().editCamera().setFovX(kCameraFovX);
                mSetFovOnce = true;
                mStateMachine.sendBroadcast(new VMESurfaceStableSignal());
            }
        }
    }

    private VMEPositionUtils mPositionUtils;

    @SignalHandler(signal = VMEExploreSignal.class)
    public class ExploreHandler extends VgAfSignalHandler<VMEExploreSignal> {
        public void handleSignal(final VMEExploreSignal pSignal) {

            final VMESceneView lView = VMESceneView.this;
            // The configs are built here, on the signal thread, while mCurrentViewMode and
            // mCurrentScene still hold the previous signal's values; those fields are replaced
            // only afterwards.
            mLayerConfigs = lView.getLayerConfigs(pSignal);

            mSpatialConfigs = lView.getSpatialConfigs(pSignal);

            final VMECameraConfig cameraConfig = lView.getCameraConfig(pSignal);

            lView.mCurrentViewMode = pSignal.mViewMode;
            lView.mAnimationCallback = pSignal.mAnimationCallback;
            lView.mAnimationDuration = pSignal.mAnimationDuration;
            lView.mCurrentScene = pSignal.mScene;
            mAnimationCallback = pSignal.mAnimationCallback;
            mAnimationDuration = pSignal.mAnimationDuration;

            // All gl commands must run on the engine thread
            mSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    applyLayerConfigs(pSignal.mAnimated);
                    applySpatialConfigs(pSignal.mAnimated);
                    // cameraConfig is null when the signal does not ask to move the camera or has
                    // no camera context. In that case mCameraConfig keeps its earlier value and
                    // the camera stays where it is.
                    if (cameraConfig != null) {
                        mCameraConfig = cameraConfig;
                        applyCameraConfig(pSignal.mAnimated);
                    }
                }
            });
        }
    }

    @SignalHandler(signal = VMECompassDataSignal.class)
    public class CompassDataReceiver extends VgAfSignalHandler<VMECompassDataSignal> {
        public void handleSignal(VMECompassDataSignal signal) {
            // mAppParams must have been set by ParametersLoadedReceiver before compass data
            // arrives.
            if (mAppParams.mCompassParams.mEnabled) {
                VMESceneView.this.updateCameraHeading(signal.mDirection);
            }
        }
    }

    @SignalHandler(signal = VMEBundleReadySignal.class)
    public class BundleReadyReceiver extends VgAfSignalHandler<VMEBundleReadySignal> {
        public void handleSignal(VMEBundleReadySignal signal) {
            // The manifest supplies the configuration path and secret that LOAD_MAP uses.
            mBundleManifest = signal.mBundleManifest;
        }
    }

    @SignalHandler(signal = VMEMapLoadedListenerSignal.class)
    public class MapLoadedSignal extends VgAfSignalHandler<VMEMapLoadedListenerSignal> {
        @Override
        public void handleSignal(VMEMapLoadedListenerSignal signal) {
            mMapLoadedListener = signal.mMapLoadedListener;
        }
    }

    private VMEBundleManifest mBundleManifest;

    /**
     * Returns the focused building followed by the building of each connected floor whose id
     * resolves. A building can appear more than once; callers only test membership with contains,
     * so duplicates are harmless. With both arguments null the list is empty. The result is
     * unmodifiable.
     */
    private List<VMEBuilding> getFocusedAndConnectedBuilding(VMEBuilding focusedBuilding,
            VMEFloor focusedFloor) {
        List<VMEBuilding> visibleBuildings = new ArrayList<VMEBuilding>();
        if (focusedBuilding != null)
            visibleBuildings.add(focusedBuilding);
        if (focusedFloor != null) {
            for (String connectedFloor : focusedFloor.mConnectedFloors) {
                VMEBuilding b = mVenueLayout.getBuildingForFloorId(connectedFloor);
                if (b != null)
                    visibleBuildings.add(b);
            }
        }
        visibleBuildings = Collections.unmodifiableList(visibleBuildings);
        return visibleBuildings;
    }

    /**
     * Returns the focused floor first, then each connected floor whose building and floor both
     * resolve; other ids are skipped. A null focused floor gives an empty list. Because the
     * focused floor comes first, the loop in getLayerConfigs picks it for its own building.
     */
    private List<VMEFloor> getFocusedAndConnectedFloors(VMEFloor focusedFloor) {
        List<VMEFloor> visibleFloors = new ArrayList<VMEFloor>();

        if (focusedFloor != null) {
            visibleFloors.add(focusedFloor);

            for (String connectedFloor : focusedFloor.mConnectedFloors) {
                VMEBuilding b = mVenueLayout.getBuildingForFloorId(connectedFloor);
                if (b != null) {
                    VMEFloor f = b.getFloorWithId(connectedFloor);
                    if (f != null) {
                        visibleFloors.add(f);
                    }
                }
            }
        }

        visibleFloors = Collections.unmodifiableList(visibleFloors);

        return visibleFloors;
    }

    /**
     * Builds one config for the global layer, if a name is set, and one for each floor of every
     * building. In FLOOR mode, altitudes are stack heights relative to the focused floor. For
     * example, with the focused floor at stack 10, a floor at stack 4 sits at -6 and the global
     * layer at -10.
     */
    private ArrayList<VMELayerConfig> getLayerConfigs(VMEExploreSignal pSignal) {
        VMEViewMode mode = pSignal.mViewMode;
        // When the scene's ids match no building, both the building and the floor stay null, and
        // the visible lists come back empty.
        VMEBuilding focusedBuilding = mVenueLayout.mBuildings.get(pSignal.mScene.getBuildingID());
        VMEFloor focusedFloor = null;
        if (focusedBuilding != null) {
            focusedFloor = focusedBuilding.mFloors.get(pSignal.mScene.getFloorID());
        }

        // Collect the focused building and floor together with the connected ones
        List<VMEBuilding> visibleBuildings = getFocusedAndConnectedBuilding(focusedBuilding,
                focusedFloor);
        List<VMEFloor> visibleFloors = getFocusedAndConnectedFloors(focusedFloor);

        // Animate visible layers only if the previous mode was FLOOR and the new scene is inside the same building
        boolean animated = animateVisibleLayers(pSignal);
        double desiredAltitude = 0;

        ArrayList<VMELayerConfig> layerConfigs = new ArrayList<VMELayerConfig>();

        // Set the global layer's configuration
        if (mVenueLayout.mGlobalLayerName.length() > 0) {
            VMELayerConfig globalLayerConfig = new VMELayerConfig();
            globalLayerConfig.mId = mVenueLayout.mGlobalLayerName;
            globalLayerConfig.mVisible = true;
            globalLayerConfig.mHostedVisible = true;
            globalLayerConfig.mAnimated = animated;
            globalLayerConfig.mLodFactor =
                    mLayerLodFactors.get(mVenueLayout.mGlobalLayerName).floatValue();
            switch (mode) {
                case GLOBAL:
                    // In GlobalMode, global layer is at altitude 0
                    desiredAltitude = 0;
                    globalLayerConfig.mPosition =
                            mPositionUtils.newPositionInScene(0, 0, desiredAltitude);
                    break;

                case FLOOR:
                    // In FloorMode, global layer is at altitude -stackHeight of current floor
                    desiredAltitude = -focusedFloor.mStackHeight;
                    globalLayerConfig.mPosition =
                            mPositionUtils.newPositionInScene(0, 0, desiredAltitude);
                    globalLayerConfig.mVisible = true;

                    // But if a visible floor is below 0, hide that layer
                    for (VMEFloor aFloor : visibleFloors)
                        if (aFloor.mLevelIndex < 0) {
                            double aAltitude = getFarAwayLayerAltitude();
                            globalLayerConfig.mPosition = mPositionUtils.newPositionInScene(
                                    0, 0, aAltitude);
                            globalLayerConfig.mVisible = false;
                            globalLayerConfig.mLodFactor = 0;
                            globalLayerConfig.mHostedVisible = false;
                            break;
                        }

                    break;
                default:
                    break;
            }
            layerConfigs.add(globalLayerConfig);
        }

        // Go through every floor of every building
        for (VMEBuilding building : mVenueLayout.mBuildings.values()) {
            if (DEBUG) {
                Log.i(TAG, String.format("Build. : %s", building.mId));
            }
            boolean isBuildingVisible = visibleBuildings.contains(building);

            // Find focused floor within this building
            VMEFloor focusedFloorInThisBuilding = null;
            // Picks the first focused or connected floor that belongs to this building. Every
            // building in visibleBuildings has one, because each was added through a floor in
            // visibleFloors.
            for (VMEFloor floor : visibleFloors) {
                VMEBuilding thisFloorBuilding = mVenueLayout.getBuildingForFloorId(floor.mId);
                // Connected floors were added to visibleFloors only when their building resolved,
                // so this lookup does not return null for them.
                if (thisFloorBuilding.equals(building)) {
                    focusedFloorInThisBuilding = floor;
                    break;
                }
            }

            for (VMEFloor floor : building.mFloors.values()) {
                if (DEBUG) {
                    Log.i(TAG, String.format("  Floor : %s", floor.mId));
                }
                VMELayerConfig floorLayerConfig = new VMELayerConfig();
                floorLayerConfig.mId = floor.mLayer;
                // Floor layers animate only in FLOOR mode inside a visible building; GLOBAL mode
                // and hidden buildings always apply changes directly.
                floorLayerConfig.mAnimated = false;
                switch (mode) {
                    case GLOBAL:
                        // In GlobalMode, hide all floors (as they are useless in this mode)
                        if (DEBUG)
                            Log.i(TAG, "  No floor shown on global");
                        floorLayerConfig.mPosition =
                                mPositionUtils.newPositionInScene(0, 0, kFarAwayAltitude);
                        floorLayerConfig.mVisible = false;
                        floorLayerConfig.mHostedVisible = false;
                        break;

                    case FLOOR:
                        // From building not in focus, hide all floors
                        if (!isBuildingVisible) {
                            if (DEBUG)
                                Log.i(TAG, "    Not from focused building => invisible");
                            desiredAltitude = floor.mStackHeight - focusedFloor.mStackHeight;
                            floorLayerConfig.mPosition =
                                    mPositionUtils.newPositionInScene(0, 0, desiredAltitude);
                            floorLayerConfig.mVisible = false;
                            floorLayerConfig.mHostedVisible = false;
                            floorLayerConfig.mLodFactor = 0.;
                            break;
                        }

                        // Floors of a visible building follow the layer animation setting
                        floorLayerConfig.mAnimated = animated;
                        // True for the focused floor and for its connected floors.
                        boolean isFloorFocused = visibleFloors.contains(floor);

                        // Floor layer is visible if it is focused or connected, or if it lies
                        // between level 0 and the focused floor of this building
                        if (isFloorFocused
                                || (floor.mLevelIndex <= focusedFloorInThisBuilding.mLevelIndex && floor.mLevelIndex >= 0)) {
                            desiredAltitude = floor.mStackHeight - focusedFloor.mStackHeight;
                            floorLayerConfig.mPosition =
                                    mPositionUtils.newPositionInScene(0, 0, desiredAltitude);
                            floorLayerConfig.mVisible = true;
                            floorLayerConfig.mHostedVisible = isFloorFocused;
                            // Only focused or connected floors with a known layer get their stored
                            // LOD factor back; the in-between floors that are shown get LOD 0.
                            floorLayerConfig.mLodFactor =
                                    (isFloorFocused) && mLayerLodFactors != null
                                            && floor.mLayer != null
                                            && mLayerLodFactors.get(floor.mLayer) != null ?
                                            (double) (mLayerLodFactors.get((floor.mLayer))) : 0.;
                        } else {
                            // From upper floor, don't show
                            if (floor.mLevelIndex > focusedFloorInThisBuilding.mLevelIndex) {
                                desiredAltitude = getFarAwayLayerAltitude();
                                floorLayerConfig.mPosition =
                                        mPositionUtils.newPositionInScene(0, 0, desiredAltitude);
                                floorLayerConfig.mVisible = false;
                                floorLayerConfig.mHostedVisible = false;
                                floorLayerConfig.mLodFactor = 0.;
                            } else { // Lower floor, don't show
                                desiredAltitude = -getFarAwayLayerAltitude();
                                floorLayerConfig.mPosition =
                                        mPositionUtils.newPositionInScene(0, 0, desiredAltitude);
                                floorLayerConfig.mVisible = false;
                                floorLayerConfig.mHostedVisible = false;
                                floorLayerConfig.mLodFactor = 0.;
                            }
                        }
                        break;
                    default:
                        break;
                }
                layerConfigs.add(floorLayerConfig);
            }
        }
        return layerConfigs;
    }

    /**
     * Runs on the engine thread. A config whose id names no layer is skipped.
     */
    private void applyLayerConfigs(boolean pAnimated) {
        VgLayerManager layerManager =
                mSurfaceView.getApplication().editEngine().editLayerManager();

        // Apply target configuration to each layer
        for (VMELayerConfig layerConfig : mLayerConfigs) {
            VgLayerRefPtr layer = layerManager.editLayer(layerConfig.mId);
            if (!layer.isValid()) {
                continue;
            }
            if (DEBUG) {
                Log.i(VMESceneView.TAG, "Setting " + layerConfig.mId
                        + "'s layer config: " + layerConfig.mVisible);
            }
            applyLayerConfig(layer, layerConfig, pAnimated);
        }
    }

    /**
     * Compares the layer's current position and alpha with the target and stops any animation
     * running under the layer id. It then either animates the change or applies it directly. LOD,
     * load factor and hosted visibility are applied at once in both cases.
     */
    private void applyLayerConfig(VgLayerRefPtr layer, VMELayerConfig layerConfig,
            boolean animated) {
        String id = layerConfig.mId;

        // Current state
        VgPosition curPosition = layer.getPosition();
        VgPosition targetPosition = layerConfig.mPosition;

        // Check position changes
        double dPosition = mPositionUtils.computeDistance(curPosition, targetPosition);

        // Check alpha changes
        float[] alpha = new float[1];
        // The engine returns the channel value through a one-element out array.
        layer.getAnimationChannelValue(VgAnimationChannels.getMscAlpha()).getFloat(alpha);
        float curAlpha = alpha[0];
        float destAlpha = (layerConfig.mVisible ? 1 : 0);
        double dAlpha = Math.abs(destAlpha - curAlpha);

        // Stop animations if running
        VgAnimationRefPtr animation = layer.editAnimation(id);
        if (animation.isValid() && animation.isPlaying()) {
            animation.stop();
        }

        // Animate only if position or visibility is changing
        boolean runAnimation = animated && layerConfig.mAnimated;
        runAnimation &= (dPosition > kNearZeroValue || dAlpha > kNearZeroValue);
        runAnimation &= (layerConfig.mVisible || layer.isVisible());
        // LOD and load factor both take the config's LOD value.
        layer.setLODFactor((float) layerConfig.mLodFactor);
        layer.setLoadFactor((float) layerConfig.mLodFactor);
        layer.setHostedVisible(layerConfig.mHostedVisible);
        if (runAnimation) {
            VgAnimationDescriptorRefPtr animDescriptor = VgAnimationDescriptor.create();
            animDescriptor.setMDuration(kLayerAnimationDuration);

            // Position
            if (dPosition > kNearZeroValue) {
                VgVectorInterpolationFunctorDescriptorRefPtr interpDescriptor =
                        VgVectorInterpolationFunctorDescriptor.create();
                interpDescriptor.setMStartPosition(curPosition);
                interpDescriptor.setMEndPosition(targetPosition);
                // Cubic interpolation of the layer position over the full layer duration.
                interpDescriptor.setMCubic(true);
                animDescriptor.getMFunctorDescriptors().set(
                        VgAnimationChannels.getMscPositionChannel(),
                        new VgFunctorDescriptorRefPtr(interpDescriptor));
            }

            // Alpha
            if (dAlpha > kNearZeroValue) {
                VgFloatInterpolationFunctorDescriptorRefPtr s =
                        VgFloatInterpolationFunctorDescriptor.create();
                s.setMStartValue(curAlpha);
                s.setMEndValue(destAlpha);
                s.setMStartTime(0);
                s.setMEndTime(kLayerAnimationDuration);
                // The alpha channel is keyed by a string pair with an empty first element, the
                // same key that setLayerAlpha uses.
                animDescriptor.getMFunctorDescriptors().set(
                        new VgStringPair("", VgAnimationChannels.getMscAlpha()),
                        new VgFunctorDescriptorRefPtr(s));
            }
            // A layer being shown is made visible before the fade-in so that the fade can be seen.
            // A layer being hidden stays visible until SpatialHideCallback hides it at the end of
            // the fade-out.
            if (layerConfig.mVisible) {
                layer.setVisible(true);
            } else { // Hide later
                animDescriptor.setMCallback(new VgIAnimationCallbackRefPtr(
                        new SpatialHideCallback(new VgSpatialRefPtr(layer))));
            }

            VgAnimationRefPtr newAnimation = mSurfaceView.getApplication().editEngine()
                    .editInstanceFactory().instantiate(animDescriptor);
            layer.setAnimation(id, newAnimation);
            newAnimation.start();
        } else {
            // Position and visibility are set directly. Alpha is reset only if it differs from the
            // target, for instance when an earlier fade was stopped halfway at 0.4.
            layer.setPosition(layerConfig.mPosition);
            layer.setVisible(layerConfig.mVisible);

            if (dAlpha > kNearZeroValue) {
                setLayerAlpha(layer, id, destAlpha);
            }
        }
    }

    /**
     * Set the alpha of a layer. Very short animation to set layer's alpha immediately. We use this
     * method to restore alpha of a layer whose position hasn't changed.
     * 
     * @param pLayer the layer to update
     * @param pUUID the animation key
     * @param alpha the alpha to apply
     */
    private void setLayerAlpha(VgLayerRefPtr pLayer, String pUUID, float alpha) {
        // Builds a 0.001-long animation whose start and end alpha are equal, so the value takes
        // effect on the next frame. It is stored under the same key, which replaces any animation
        // for that layer.
        VgAnimationDescriptorRefPtr animDescriptor = VgAnimationDescriptor.create();
        animDescriptor.setMDuration(0.001f);
        VgFloatInterpolationFunctorDescriptorRefPtr s =
                VgFloatInterpolationFunctorDescriptor.create();
        s.setMStartValue(alpha);
        s.setMEndValue(alpha);
        s.setMStartTime(0);
        s.setMEndTime(0.001f);
        animDescriptor.getMFunctorDescriptors().set(
                new VgStringPair("", VgAnimationChannels.getMscAlpha()),
                new VgFunctorDescriptorRefPtr(s));

        VgAnimationRefPtr newAnimation = mSurfaceView.getApplication().editEngine()
                .editInstanceFactory().instantiate(animDescriptor);
        pLayer.setAnimation(pUUID, newAnimation);
        newAnimation.start();
    }

    /**
     * True only when the previous mode was FLOOR, the new scene is not outside, and it has the
     * same building id as the previous scene. The new mode is not checked. Because
     * mCurrentViewMode starts as UNKNOWN, the first call returns before it reads mCurrentScene,
     * which is still null.
     */
    private boolean animateVisibleLayers(VMEExploreSignal pNewExploreEvent) {
        boolean animated;
        animated = (mCurrentViewMode == VMEViewMode.FLOOR)
                && !pNewExploreEvent.mScene.isOutside()
                && pNewExploreEvent.mScene.getBuildingID().equals(
                        mCurrentScene.getBuildingID());
        return animated;
    }

    /**
     * Half of the camera's current Z or altitude, read at the time the configs are computed.
     */
    private double getFarAwayLayerAltitude() {
        return mSurfaceView.getApplication().editEngine().editCamera().getPosition()
                .getMZOrAltitude() / 2.;
    }

    /*
     * Spatials handling methods
     */
    private ArrayList<VMESpatialConfig> getSpatialConfigs(VMEExploreSignal pSignal) {
        VMEBuilding focusedBuilding = mVenueLayout.mBuildings.get(pSignal.mScene.getBuildingID());
        VMEFloor focusedFloor = null;
        if (focusedBuilding != null) {
            focusedFloor = focusedBuilding.mFloors.get(pSignal.mScene.getFloorID());
        }

        // Collect the focused building together with the connected ones
        List<VMEBuilding> visibleBuildings = getFocusedAndConnectedBuilding(focusedBuilding,
                focusedFloor);

        double desiredAltitude = 0;

        ArrayList<VMESpatialConfig> spatialConfigs = new ArrayList<VMESpatialConfig>();

        // Go through every building
        for (VMEBuilding building : mVenueLayout.mBuildings.values()) {
            VMESpatialConfig spatialConfig = new VMESpatialConfig();
            spatialConfig.mId = building.mId;
            spatialConfig.mPosition = mPositionUtils.newPositionInScene(0, 0, desiredAltitude);

            switch (pSignal.mViewMode) {
                case GLOBAL:
                    // In GlobalMode, show all spatials (buildings)
                    spatialConfig.mVisible = true;
                    break;

                case FLOOR:
                    boolean isBuildingVisible = visibleBuildings.contains(building);
                    spatialConfig.mVisible = !isBuildingVisible;
                    break;
                default:
                    break;
            }
            spatialConfigs.add(spatialConfig);
        }
        return spatialConfigs;
    }

    /**
     * Runs on the engine thread and looks up the spatials for each building id through the cache.
     */
    private void applySpatialConfigs(boolean pAnimated) {
        // Apply target configuration to each spatial
        for (VMESpatialConfig spatialConfig : mSpatialConfigs) {
            VgSpatialList spatials = fetchAndStoreSpatials(spatialConfig.mId);
            if (spatials != null) {
                if (DEBUG) {
                    Log.i(VMESceneView.TAG, "Setting " + spatialConfig.mId
                            + "'s spatials config: " + spatialConfig.mVisible);
                }
                applySpatialConfig(spatials, spatialConfig, pAnimated);
            }
        }
    }

    /**
     * Animates only a transition to hidden; a spatial being shown is set visible and moved at
     * once. For example, in FLOOR mode the focused building's spatials sink to the far altitude
     * over the spatial duration and are then hidden.
     */
    private void applySpatialConfig(VgSpatialList spatials, VMESpatialConfig spatialConfig,
            boolean animated) {
        String id = spatialConfig.mId;
        boolean runAnimation = animated && !spatialConfig.mVisible;

        // There can be more than one spatial for each id
        for (int i = 0; i < spatials.size(); i++) {
            VgSpatialRefPtr spatial = spatials.get(i);

            // Check for visibility changes
            boolean dVisible = spatial.isVisible() != spatialConfig.mVisible;

            // Stop animation if needed
            VgAnimationRefPtr animation = spatial.editAnimation(id);
            // When the target is visible, a running animation under this id is stopped and the
            // change applied. When the target is hidden, the running animation is left alone and
            // nothing is changed.
            if (animation.isValid() && animation.isPlaying()) {
                if (spatialConfig.mVisible) {
                    dVisible = true;
                    animation.stop();
                } else {
                    // If already moving to a hidden state, do nothing
                    dVisible = false;
                }
            }

            if (dVisible) {
                VgPosition curPosition = spatial.asGeometry().getLocalPosition(); // Local position

                // A visible spatial sits at local altitude 0; a hidden one is moved to the fixed
                // far altitude.
                double alt = spatialConfig.mVisible ? 0. : getFarAwaySpatialAltitude();
                VgPosition targetPosition = mPositionUtils.newPositionInScene(0, 0, alt);

                if (runAnimation) {
                    VgAnimationDescriptorRefPtr animDescriptor =
                            VgAnimationDescriptor.create();
                    animDescriptor.setMDuration(kSpatialAnimationDuration);
                    VgVectorInterpolationFunctorDescriptorRefPtr s =
                            VgVectorInterpolationFunctorDescriptor.create();
                    s.setMStartPosition(curPosition);
                    s.setMEndPosition(targetPosition);
                    animDescriptor.getMFunctorDescriptors().set(
                            VgAnimationChannels.getMscLocalPositionChannel(),
                            new VgFunctorDescriptorRefPtr(s));
                    if (spatialConfig.mVisible) {
                        spatial.setVisible(true);
                    } else {
                        animDescriptor.setMCallback(new VgIAnimationCallbackRefPtr(
                                new SpatialHideCallback(spatial)));
                    }
                    // The instantiated animation is wrapped in a new reference before it is stored
                    // under the id and started.
                    VgAnimationRefPtr newAnimation = new VgAnimationRefPtr(mSurfaceView
                            .getApplication().editEngine().editInstanceFactory()
                            .instantiate(animDescriptor));
                    spatial.setAnimation(id, newAnimation);
                    newAnimation.start();
                } else {
                    // Direct path: visibility and local position are set together.
                    spatial.setVisible(spatialConfig.mVisible);
                    spatial.asGeometry().setLocalPosition(targetPosition);
                }
            }
        }
    }

    /**
     * Returns the cached list for the id, or queries the engine for spatials whose ID equals it
     * and caches the result. The query runs on the calling thread; both callers are on the engine
     * thread or in dispose.
     */
    private VgSpatialList fetchAndStoreSpatials(String id) {
        VgSpatialList spatials = mSpatialLists.get(id);

        if (spatials != null) {
            return spatials;
        }

        VgQuery query = new VgQuery();
        query.where("ID", VgQuery.Operator.eEquals, id);
        spatials = mSurfaceView.getApplication().editEngine().execute(query);
        mSpatialLists.put(id, spatials);

        if (DEBUG) {
            Log.i(TAG, "Got " + spatials.size() + " spatials for id: " + id);
        }
        return spatials;
    }

    /*
     * Camera handling methods
     */
    private VMECameraConfig getCameraConfig(VMEExploreSignal pSignal) {
        // Returns a config only when the signal both asks to move the camera and carries a camera
        // context.
        if (pSignal.mMoveCamera && pSignal.mCameraContext != null) {
            return new VMECameraConfig(pSignal.mCameraContext);
        }
        return null;
    }

    VMEAnimationCallback mAnimationCallback;

    float mAnimationDuration;

    /**
     * A duration of 0 in the signal selects the default camera duration.
     */
    private void applyCameraConfig(boolean pAnimated) {
        // Check local copy of animation duration and correct it to have a valid animation
        // duration if default duration should be applied
        float lAnimationDuration = mAnimationDuration;
        if (lAnimationDuration == 0.0f) {
            lAnimationDuration = kCameraAnimationDuration;
        }
        animateCameraToViewPoint(mCameraConfig.getCameraContext().getViewPoint(),
                lAnimationDuration, pAnimated);
    }

    /**
     * When animated, interpolates the position cubically and the heading and pitch as a quaternion
     * with roll 0. The "animation" manipulator is selected while the animation runs, and the
     * finish callback switches back to "2D". Otherwise it selects "2D" and sets the viewpoint at
     * once.
     */
    private void animateCameraToViewPoint(VgIViewPoint targetViewPoint, float duration,
            boolean animated) {
        if (animated) {
            // Create a vector interpolation from current camera position to target position
            VgIViewPoint curViewpoint = mSurfaceView.getApplication().editEngine().editCamera()
                    .getViewpoint();
            VgVectorInterpolationFunctorDescriptorRefPtr vectorInterpolation =
                    VgVectorInterpolationFunctorDescriptor.create();
            vectorInterpolation.setMStartPosition(curViewpoint.getMPosition());
            vectorInterpolation.setMEndPosition(targetViewPoint.getMPosition());
            vectorInterpolation.setMCubic(true);

            // Create animation descriptor
            VgAnimationDescriptorRefPtr animDescriptor = VgAnimationDescriptor.create();
            animDescriptor.setMDuration(duration);
            animDescriptor.getMFunctorDescriptors().set(
                    VgAnimationChannels.getMscPositionChannel(),
                    new VgFunctorDescriptorRefPtr(vectorInterpolation));
            // The callback captures mAnimationCallback as it stands now, so a later explore signal
            // does not change which listener this animation notifies.
            animDescriptor.setMCallback(new VgIAnimationCallbackRefPtr(
                    new StopCameraAnimationCallback(mAnimationCallback)));

            VgQuaternionInterpolationFunctorDescriptorRefPtr quaternionInterpolation =
                    VgQuaternionInterpolationFunctorDescriptor.create();
            quaternionInterpolation.setMCubic(true);

            quaternionInterpolation.getMStartOrientation()
                    .setMAzimuth((float) curViewpoint.getMHeading());
            quaternionInterpolation.getMStartOrientation()
                    .setMPitch((float) curViewpoint.getMPitch());
            quaternionInterpolation.getMStartOrientation().setMRoll(0);

            quaternionInterpolation.getMEndOrientation()
                    .setMAzimuth((float) targetViewPoint.getMHeading());
            quaternionInterpolation.getMEndOrientation()
                    .setMPitch((float) targetViewPoint.getMPitch());
            quaternionInterpolation.getMEndOrientation().setMRoll(0);

            animDescriptor.getMFunctorDescriptors().set(
                    VgAnimationChannels.getMscOrientationChannel(),
                    new VgFunctorDescriptorRefPtr(quaternionInterpolation));

            VgAnimationRefPtr camAnimation =
                    mSurfaceView.getApplication().editEngine().editInstanceFactory()
                            .instantiate(animDescriptor);
            mSurfaceView.getApplication().editEngine().editAnimationManager()
                    .setCameraAnimation(camAnimation);
            mSurfaceView.getApplication().editManipulatorManager()
                    .selectManipulator("animation");

            camAnimation.start();
        } else {
            // Apply target position
            mSurfaceView.getApplication().editManipulatorManager()
                    .selectManipulator("2D");
            mSurfaceView.getApplication().editEngine().editCamera()
                    .setViewpoint(targetViewPoint);
        }
    }

    /**
     * Matches map text size to the screen density; called once the configuration has loaded.
     */
    private void updateMapFontDPI() {
        // Set the font dpi from the display density
        DisplayMetrics lDisplayMetric =
                mStateMachine.getContext().getResources().getDisplayMetrics();
        mSurfaceView.getApplication().editEngine().editFontManager()
                .setFontDpi(lDisplayMetric.densityDpi);
    }

    /**
     * On finish it selects the "2D" manipulator again and posts didFinish to the main thread. It
     * then drops the listener, so one callback instance notifies at most once.
     */
    class StopCameraAnimationCallback extends VgIAnimationCallback {
        private VMEAnimationCallback mAnimationCallback;

        StopCameraAnimationCallback(VMEAnimationCallback aCallback) {
            this.mAnimationCallback = aCallback;
        }

        @Override
        public void onFinish(VgAnimationRefPtr lAnimation) {
            mSurfaceView.getApplication().editManipulatorManager()
                    .selectManipulator("2D");
            final VMEAnimationCallback lAnimationCallback = mAnimationCallback;
            if (lAnimationCallback != null) {
                Handler lMainHandler = new Handler(Looper.getMainLooper());
                lMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        lAnimationCallback.didFinish();
                    }
                });
                mAnimationCallback = null;
            }
        }

    }

    /**
     * Runs after each engine frame until loading is reported. Each call asks the engine whether
     * loading is complete. If it is, the callback detaches, cancels its reminder and broadcasts
     * that the dataset is selected. If not, it restarts a one-second reminder on the main looper,
     * so the broadcast also goes out once a full second passes after a frame that still reported
     * pending loads.
     */
    private class IsMapLoadedCallback extends VgIEnginePostDrawCallback {

        private static final long mPostDrawReminderIntervalMillis = 1000;

        Handler mPostDrawReminderHandler = new Handler(Looper.getMainLooper());

        void notifyMapIsLoaded() {
            mPostDrawReminderHandler.removeCallbacksAndMessages(null);
            VgIApplication app = getVgApplication();
            app.editEngine()
                    .removePostDrawCallback(new VgIEnginePostDrawCallbackRefPtr(this));
            mStateMachine.sendBroadcast(new VMEDatasetSelectedSignal());
        }

        @Override
        public void postDraw(VgIEngineContext arg0) {
            // Skips the check while no application is available.
            VgIApplication app = getVgApplication();
            if (app == null)
                return;
            int[] lPendingInternalLoadingsV = new int[1];
            int[] lPendingExternalLoadingV = new int[1];
            int[] lPendingInternalPostingsV = new int[1];
            int[] lPendingExternalPostingsV = new int[1];
            boolean loaded = app.editEngine().isLoaded(lPendingInternalLoadingsV,
                    lPendingExternalLoadingV, lPendingInternalPostingsV,
                    lPendingExternalPostingsV);
            if (loaded) {
                notifyMapIsLoaded();
            } else {
                // Each not-yet-loaded frame cancels the previous reminder before posting a new
                // one, so at most one reminder is pending.
                mPostDrawReminderHandler.removeCallbacksAndMessages(null);
                mPostDrawReminderHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyMapIsLoaded();
                    }
                }, mPostDrawReminderIntervalMillis);
            }
        }

    };

    /*
     * Camera data handling methods
     */
    private void updateCameraHeading(final double pHeading) {
        // Compass updates come from outside the GL thread, so the heading change is queued onto
        // the engine thread.
        mSurfaceView.queueEvent(new Runnable() {
            public void run() {
                updateCameraHeadingInThreadGL(pHeading);
            }
        });
    }

    /**
     * Keeps the camera focused on the same scene position and keeps its pitch; only the heading is
     * replaced by the compass direction. Nothing happens until the position utilities are ready.
     */
    private void updateCameraHeadingInThreadGL(double pHeading) {
        if (mPositionUtils != null) {
            VgICamera camera = mSurfaceView.getApplication().editEngine().editCamera();
            VgIViewPoint curViewpoint = camera.getViewpoint();
            VgPosition pos = mPositionUtils.focusPositionFromViewPoint(curViewpoint);
            VgPositionVector vec = new VgPositionVector();
            vec.add(pos);
            VgIViewPoint viewpoint = camera.getViewpointFromPositions(vec, 0, 0, 0, 0,
                    camera.getPitch(), pHeading);
            camera.setViewpoint(viewpoint);
        }
    }

    // Construction/destruction
    public VMESceneView(VgAfStateMachine stateMachine, JSONObject localJSON)
            throws JSONException {
        super(stateMachine, localJSON);

        // Inflate the scene layout
        LayoutInflater inflater = (LayoutInflater) stateMachine.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mView = (ViewGroup) inflater.inflate(R.layout.scene_view, null);
        // Retrieve the overlay container
        mOverlayContainer = (FrameLayout) mView.findViewById(R.id.overlay_container);

        mSurfaceView = (VMESurfaceView) mView.findViewById(R.id.surface_view);
        mSurfaceView.setStateMachine(mStateMachine);
        mSurfaceView.setRenderOnDemand(true);
        mSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Lets dispose loop over configs that stay null when no explore signal ever arrived.
     */
    public static <T> Iterable<T> emptyIfNull(Iterable<T> iterable) {
        return iterable == null ? Collections.<T> emptyList() : iterable;
    }

    private FrameLayout mOverlayContainer;

    @Override
    public void addView(ViewGroup pParentView, RelativeLayout.LayoutParams pLayout) {
        // Add it only if needed
        if (!mSurfaceView.isShown() && mView.getParent() == null) {
            pParentView.addView(mView);
        }
        mView.setLayoutParams(pLayout);
    }

    @Override
    public void removeView(ViewGroup pParentView) {
        pParentView.removeView(mView);
    }

    @Override
    public boolean onKeyHandler(View v, int keyCode, KeyEvent event) {
        // Key events are never consumed here, so they pass on to other handlers.
        return false;
    }

    @Override
    public int getViewID() {
        return R.id.sceneView;
    }

    final private VgIApplication getVgApplication() {
        return mSurfaceView.getApplication();
    }

    public void onPause() {
        mSurfaceView.onPause();
    }

    public void onResume() {
        mSurfaceView.onResume();
    }

    /**
     * Clears the animation stored under each layer id and building id before the framework
     * disposes the component. mSurfaceView is cleared last, because both loops still use it.
     */
    @Override
    public void dispose() {
        // Remove layer animations
        for (VMELayerConfig aLayerConfig : emptyIfNull(mLayerConfigs)) {

            VgLayerRefPtr layer = mSurfaceView.getApplication().editEngine()
                    .editLayerManager().editLayer(aLayerConfig.mId);

            if (layer.isValid()) {
                layer.setAnimation(aLayerConfig.mId, VgAnimationRefPtr.getNull());
            }
        }

        // Remove spatial animations
        for (VMESpatialConfig spatialConfig : emptyIfNull(mSpatialConfigs)) {
            VgSpatialList spatials = fetchAndStoreSpatials(spatialConfig.mId);
            if (spatials != null) {
                for (int i = 0; i < spatials.size(); i++) {
                    spatials.get(i).setAnimation(spatialConfig.mId, VgAnimationRefPtr.getNull());
                }
            }
        }

        super.dispose();

        mSurfaceView = null;
    }

    /**
     * Unlike the layer far altitude, this value does not depend on the camera.
     */
    private double getFarAwaySpatialAltitude() {
        return kFarAwayAltitude;
    }

};
