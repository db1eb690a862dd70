/*
 * Builds and maintains the 3D route overlay shown during navigation: start, waypoint and end pins,
 * a maneuver icon for each turn, and the track lines for each instruction. Signal handlers collect
 * the pieces this needs (parameters and resource manager, map engine and surface view, position
 * utils) and record the navigation and whether the app is in ROUTE state. When in ROUTE state with
 * a valid navigation and no build pending, construction is queued on the surface view's GL thread.
 * Geometry is created with an empty texture, and the real textures are set later in resource
 * manager callbacks. Layers are attached when navigation is ready, segments are restyled on each
 * instruction change, and everything is detached when ROUTE is left.
 */
package com.renlevex.visiomoveessential.components;

import android.net.Uri;
import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.libVisioMove.VgAnchorMode;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIEngine;
import com.renlevex.libVisioMove.VgIGeometryRefPtr;
import com.renlevex.libVisioMove.VgINavigationInstructionConstRefPtr;
import com.renlevex.libVisioMove.VgINavigationRefPtr;
import com.renlevex.libVisioMove.VgITextureRefPtr;
import com.renlevex.libVisioMove.VgIconMarkerDescriptor;
import com.renlevex.libVisioMove.VgIconMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgInstanceFactory;
import com.renlevex.libVisioMove.VgLayerManager;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgLineDescriptor;
import com.renlevex.libVisioMove.VgLineDescriptorRefPtr;
import com.renlevex.libVisioMove.VgLineRefPtr;
import com.renlevex.libVisioMove.VgManeuverType;
import com.renlevex.libVisioMove.VgMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgMarkerRefPtr;
import com.renlevex.libVisioMove.VgOrientationType;
import com.renlevex.libVisioMove.VgPointDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPointRefPtr;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgPositionVector;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMEInstructionSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationOverlayGeneratedSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationReadySignal;
import com.renlevex.visiomoveessential.signals.VMENavigationSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMELayoutSpecification;
import com.renlevex.visiomoveessential.utils.VMENavigationUtils;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMERouteStyler;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMENavigationOverlay extends VgAfComponent
{
    /**
     * Debug builds log under the class name; release builds log under the shared library tag.
     */
    private static final String TAG = (BuildConfig.DEBUG) ? "VMENavigationOverlay" : "VisioMoveEssential";
    /**
     * The literal false makes this constant false in every build type, so none of the Log.i calls
     * below run.
     */
    private static final boolean DEBUG = false && BuildConfig.DEBUG;

    private VMEAppParams mAppParams;
    private VMEResourceManager mResourceManager;
    private VgIApplication mVgApplication;
    private VgIEngine mVgEngine;
    private VgInstanceFactory mVgInstanceFactory;
    private VgLayerManager mVgLayerManager;
    private VMERouteStyler mRouteStyler;
    /**
     * Start, waypoint and end pins built by getRouteObjects; assigned and cleared only on the GL
     * thread.
     */
    private List<Geometry> mRouteObjects;
    /**
     * One entry per navigation instruction, in instruction order, so list index i is the
     * instruction index compared with mInstructionIndex when restyling.
     */
    private List<InstructionCollection> mNavigationObjects;
    private VMESurfaceView mVgSurfaceView;
    private VMEPositionUtils mPositionUtils;
    /**
     * Index of the current instruction; written from the navigation signal and, on the GL thread,
     * from the instruction signal.
     */
    private int mInstructionIndex;

    /**
     * These five constants are used only by the start, waypoint and end pins; maneuver points set
     * their own ramp and constant-size values.
     */
    private final float cGeometryConstantSizeDistance = 200;
    private final float cVisibilityRampStartVisible = 1;
    private final float cVisibilityRampFullyVisible = 5;
    private final float cVisibilityRampStartInvisible = 900;
    private final float cVisibilityRampFullyInvisible = 1000;

    /**
     * True once the objects have been attached to their layers; instruction changes restyle
     * segments only while it is set.
     */
    private boolean mDisplayRoute;
    private VgINavigationRefPtr mVgNavigation;
    private boolean mIsRouteState = false;
    /**
     * Stops a second build from being queued while one is still waiting on the GL thread.
     */
    private boolean mCreatingRouteAndNavigationInProgress = false;

    public VMENavigationOverlay(VgAfStateMachine pStateMachine,
                                JSONObject pConfig) throws JSONException {
        super(pStateMachine, pConfig);
    }

    @Override
    public void dispose() {
        super.dispose();

        // The detach job queued here passes a null layer and never touches mVgLayerManager, so
        // clearing the engine references right after it does not break the queued work.
        destroyRoute();

        mVgApplication = null;
        mVgEngine = null;
        mVgInstanceFactory = null;
        mVgLayerManager = null;
        setNavigation(VgINavigationRefPtr.getNull());
    }

    /**
     * Shares the instance lock with createRouteAndNavigationInThreadGL, so a new or cleared
     * navigation waits for a running GL build to finish.
     */
    private synchronized void setNavigation(VgINavigationRefPtr pNavigation) {
        mVgNavigation = pNavigation;
    }

    /**
     * Pairs an engine geometry with the name of its layer, which setVisibilityForObjects looks up
     * when attaching it.
     */
    private static class Geometry {
        public VgIGeometryRefPtr mGeometry;
        public String mLayerName;
    }

    /**
     * Walks every instruction. Instruction 0 always adds a start pin, and any instruction whose
     * corrected maneuver type is waypoint or end adds one more. With three instructions where
     * index 2 is the end, this gives two pins: a start at instruction 0's position and an end at
     * the last position of instruction 2. Each pin gets an empty icon at first, and the real icon
     * is set when its texture loads.
     */
    private List<Geometry> getRouteObjects()
    {
        if (DEBUG) Log.i(TAG, "getRouteObjects");
        LinkedList<Geometry> lDrawInfoList = new LinkedList<>();
        if(mVgNavigation != null && mVgNavigation.isValid())
        {
            for(long i=0; i<mVgNavigation.getNumInstructions(); i++)
            {
                // START/WAYPOINT/END POINTS
                List<VgManeuverType> sVgManeuverTypeVector = new LinkedList<>();
                // An instruction 0 that is also a waypoint or end yields two pins from the same
                // instruction.
                if(i == 0)
                {
                    sVgManeuverTypeVector.add(VgManeuverType.eVgManeuverTypeStart);
                }
                VgManeuverType lVgManeuverType = VMENavigationUtils.correctManeuverType(mVgNavigation, (int)i);
                if (lVgManeuverType == VgManeuverType.eVgManeuverTypeWaypoint ||
                        lVgManeuverType == VgManeuverType.eVgManeuverTypeEnd)
                {
                    sVgManeuverTypeVector.add(lVgManeuverType);
                }
                for (final VgManeuverType lItVgManeuverType : sVgManeuverTypeVector)
                {
                    final Geometry lObject = new Geometry();
                    final VgINavigationInstructionConstRefPtr lInstruction = mVgNavigation.getInstruction(i);

                    // Create the point descriptor
                    VgPointDescriptorRefPtr lPointDescriptor = VgPointDescriptor.create();

                    // Anchored bottom-center so the tip of the pin icon sits on the position, and
                    // drawn on top of other geometry.
                    lPointDescriptor.setMScale(20f);
                    lPointDescriptor.setMVisibilityRampStartVisible(cVisibilityRampStartVisible);
                    lPointDescriptor.setMVisibilityRampFullyVisible(cVisibilityRampFullyVisible);
                    lPointDescriptor.setMVisibilityRampStartInvisible(cVisibilityRampStartInvisible);
                    lPointDescriptor.setMVisibilityRampFullyInvisible(cVisibilityRampFullyInvisible);
                    lPointDescriptor.setMGeometryConstantSizeDistance(cGeometryConstantSizeDistance);
                    lPointDescriptor.setMAnchorPosition(VgAnchorMode.eVgBottomCenter);
                    lPointDescriptor.setMDrawOnTop(true);
                    lPointDescriptor.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.ROUTE_START_WAYPOINT_END_OVERLAY.getValue());

                    VgIconMarkerDescriptorRefPtr lIconMarkerDescriptor = VgIconMarkerDescriptor.create();
                    // A placeholder texture lets the point be instantiated at once, before the
                    // real icon has loaded.
                    lIconMarkerDescriptor.setMIcon(mResourceManager.getTextureEmpty());
                    VgMarkerDescriptorRefPtr lMarkerDescriptor = new VgMarkerDescriptorRefPtr (lIconMarkerDescriptor);

                    lPointDescriptor.getMMarkerDescriptors().add(lMarkerDescriptor);
                    if ( lItVgManeuverType == VgManeuverType.eVgManeuverTypeStart) {
                        lPointDescriptor.setMPosition(lInstruction.getPosition());
                    }
                    else {
                        // Waypoint and end pins go at the last position of the instruction, where
                        // that segment finishes.
                        lPointDescriptor.setMPosition(lInstruction.getInstructionPositions().get((int)lInstruction.getInstructionPositions().size()-1));
                    }

                    lObject.mGeometry = new VgIGeometryRefPtr(mVgInstanceFactory.instantiate(lPointDescriptor));
                    lObject.mLayerName = lInstruction.getLayer();
                    lDrawInfoList.add(lObject);

                    int lResID = VMENavigationUtils.getMarkerResForManeuverType(lItVgManeuverType);

                    Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), lResID);

                    // The callback edits marker 0, the only marker added to the descriptor above;
                    // if the texture comes back null or invalid, the pin keeps the empty icon.
                    mResourceManager.getTexture(uri.toString(),
                            new VMEResourceManager.VMETextureReadyCallback() {
                                @Override
                                public void onTextureReady(VgITextureRefPtr txt) {
                                    if ((txt != null) && txt.isValid()) {
                                        VgMarkerRefPtr lMarkerRefPtr = lObject.mGeometry.asPoint().editMarker(0);
                                        lMarkerRefPtr.asIconMarker().setIcon(txt);
                                    }
                                }
                            });
                }
            }
        }
        return lDrawInfoList;
    }

    private void createRouteInThreadGL()
    {
        mRouteObjects = getRouteObjects();
    }

    /**
     * Restyles every instruction relative to mInstructionIndex. Segments before it get the past
     * track texture, the current one gets the current texture with animation speed 5 and the top
     * track z-index, and later ones get the future texture. Non-current z-indices drop by i, so
     * earlier segments draw over later ones. With index 2 and four collections, 0 and 1 are past,
     * 2 is current and 3 is future at ROUTE_TRACK_TRACK minus 3.
     */
    private void updateNavigationInThreadGL()
    {
        if (DEBUG) Log.i(TAG, "updateNavigationInThreadGL");
        if (mNavigationObjects != null && mNavigationObjects.size() > 0)
        {
            for (int i = 0; i < mNavigationObjects.size(); ++i) {
                final InstructionCollection lInstructionCollection = mNavigationObjects.get(i);
                // lines
                int lTextureBase = R.drawable.marker_track_base_future;
                int lZIndexTrack = VMELayoutSpecification.VMEZIndexOrder.ROUTE_TRACK_TRACK.getValue() - i;
                float lAnimationSpeed = 0;

                if (i == mInstructionIndex) {
                    lTextureBase = R.drawable.marker_track_base_current;
                    lZIndexTrack = VMELayoutSpecification.VMEZIndexOrder.ROUTE_TRACK_CURRENT_OVERLAY.getValue();
                    lAnimationSpeed = 5;
                }
                else if (i < mInstructionIndex) {
                    lTextureBase = R.drawable.marker_track_base_past;
                }
                Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), lTextureBase);
                final int lZIndexTrackFinal = lZIndexTrack;
                final float lAnimationSpeedFinal = lAnimationSpeed;
                // The texture, z-index and animation speed are all applied inside the callback, so
                // a line changes only once its texture is ready; the finals capture this
                // iteration's values for that later call.
                mResourceManager.getTexture(uri.toString(),
                        new VMEResourceManager.VMETextureReadyCallback() {
                            @Override
                            public void onTextureReady(VgITextureRefPtr txt) {
                                for (VgLineRefPtr line : lInstructionCollection.mLines)
                                {
                                    if ((line != null) && line.isValid())
                                    {
                                        line.setTexture(txt);
                                        line.setZIndex(lZIndexTrackFinal);
                                        line.setTextureAnimationSpeed(lAnimationSpeedFinal);
                                    }
                                }
                            }
                });

                // Maneuver
                int lZIndexManeuver = VMELayoutSpecification.VMEZIndexOrder.ROUTE_MANEUVRE_OVERLAY.getValue() - i;
                // Despite its name, lAnimationSpeedf is applied as the icon scale: route width
                // times 7.5, or times 9 for the current maneuver. A width of 2 gives 15 and 18.
                float lAnimationSpeedf = (float)(mAppParams.mRoutingParams.mRouteWidth * 7.5);
                if(i == mInstructionIndex)
                {
                    lAnimationSpeedf = (float)(mAppParams.mRoutingParams.mRouteWidth * 9);
                    lZIndexManeuver = VMELayoutSpecification.VMEZIndexOrder.ROUTE_MANEUVRE_CURRENT_OVERLAY.getValue();
                }
                // Instructions drawn as start, waypoint or end pins have no maneuver point, so
                // only their lines are restyled.
                if (lInstructionCollection.mPoint != null && lInstructionCollection.mPoint.isValid())
                {
                    VgMarkerRefPtr itIconMarkerRefPtr = lInstructionCollection.mPoint.editMarker(0);
                    if ((itIconMarkerRefPtr != null) && itIconMarkerRefPtr.isValid()){
                        itIconMarkerRefPtr.get().asIconMarker().setScale(lAnimationSpeedf);
                    }
                    lInstructionCollection.mPoint.setZIndex(lZIndexManeuver);
                }
            }
        }
    }

    /**
     * Engine objects for one instruction: an optional maneuver point, the lines the route styler
     * produced for its positions, and the layer name used to attach them.
     */
    private static class InstructionCollection
    {
        String mLayerName;
        VgPointRefPtr mPoint;
        LinkedList<VgLineRefPtr> mLines = new LinkedList<>();
    }

    /**
     * Builds one collection per instruction. A maneuver point is made only for types other than
     * start, waypoint and end, since those are drawn as pins by getRouteObjects. The point sits at
     * the instruction's last position, raised to altitude 1.5 to match the lines. Going up, going
     * down and changing layer face the camera; other maneuvers get a fixed heading along the last
     * step of the path.
     */
    private List<InstructionCollection> getNavigationObjectsInThreadGL()
    {
        List<InstructionCollection> lInstructionCollectionVector = new LinkedList<>();
        if (mVgNavigation != null && mVgNavigation.isValid())
        {
            for(long j=0; j<mVgNavigation.getNumInstructions(); j++) {
                final InstructionCollection lInstructionCollection = new InstructionCollection();
                final VgINavigationInstructionConstRefPtr lInstruction = mVgNavigation.getInstruction(j);
                lInstructionCollection.mLayerName = lInstruction.getLayer();

                int i = (int) j;
                VgManeuverType lVgManeuverType = VMENavigationUtils.correctManeuverType(mVgNavigation, i);

                if (lVgManeuverType != VgManeuverType.eVgManeuverTypeStart &&
                        lVgManeuverType != VgManeuverType.eVgManeuverTypeWaypoint &&
                        lVgManeuverType != VgManeuverType.eVgManeuverTypeEnd) {
                    // Points
                    VgPointDescriptorRefPtr itPointDescriptor = VgPointDescriptor.create();

                    VgIconMarkerDescriptorRefPtr lIconMarkerDescriptor = VgIconMarkerDescriptor.create();
                    lIconMarkerDescriptor.setMIcon(mResourceManager.getTextureEmpty());
                    VgMarkerDescriptorRefPtr lMarkerDescriptor = new VgMarkerDescriptorRefPtr(lIconMarkerDescriptor);
                    itPointDescriptor.getMMarkerDescriptors().add(lMarkerDescriptor);

                    // A ramp that starts and becomes fully visible at 0 makes maneuver icons
                    // visible from any near distance, unlike the pins, whose ramp starts at 1.
                    itPointDescriptor.setMVisibilityRampStartVisible(0);
                    itPointDescriptor.setMVisibilityRampFullyVisible(0);
                    itPointDescriptor.setMGeometryConstantSizeDistance((float) 150.0);

                    VgPositionVector lInstructionPositions = lInstruction.getInstructionPositions();
                    VgPosition itMarkerPos = lInstructionPositions.get((int) lInstructionPositions.size() - 1);
                    itMarkerPos.setMZOrAltitude(1.5);
                    itPointDescriptor.setMPosition(itMarkerPos);

                    if (lVgManeuverType == VgManeuverType.eVgManeuverTypeGoDown ||
                            lVgManeuverType == VgManeuverType.eVgManeuverTypeGoUp ||
                            lVgManeuverType == VgManeuverType.eVgManeuverTypeChangeLayer) {
                        itPointDescriptor.setMHeadingOrientationType(VgOrientationType.eVgOrientationCameraFacing);
                    }
                    else {
                        itPointDescriptor.setMHeadingOrientationType(VgOrientationType.eVgOrientationFixed);

                        // A heading needs two points; an instruction with a single position keeps
                        // the descriptor's default heading.
                        if (lInstructionPositions.size() > 1) {
                            VgPosition lItPos = lInstructionPositions.get((int) lInstructionPositions.size() - 1);
                            VgPosition lItPosPrevious = lInstructionPositions.get((int) lInstructionPositions.size() - 2);
                            // Heading runs from the second-to-last to the last position, the
                            // direction of travel arriving at the maneuver.
                            itPointDescriptor.setMHeading(mPositionUtils.computeHeadingAngle(lItPosPrevious, lItPos));
                        }
                    }
                    itPointDescriptor.setMPitchOrientationType(VgOrientationType.eVgOrientationFixed);
                    itPointDescriptor.setMRollOrientationType(VgOrientationType.eVgOrientationFixed);
                    itPointDescriptor.setMAnchorPosition(VgAnchorMode.eVgCenter);
                    itPointDescriptor.setMDrawOnTop(true);

                    lInstructionCollection.mPoint = mVgInstanceFactory.instantiate(itPointDescriptor);

                    int lResID = VMENavigationUtils.getMarkerResForManeuverType(lVgManeuverType);

                    Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), lResID);

                    mResourceManager.getTexture(uri.toString(),
                            new VMEResourceManager.VMETextureReadyCallback() {
                                @Override
                                public void onTextureReady(VgITextureRefPtr txt) {
                                    if ((txt != null) && txt.isValid()) {
                                        VgMarkerRefPtr itMarker = lInstructionCollection.mPoint.editMarker(0);
                                        itMarker.asIconMarker().setIcon(txt);
                                    }
                                }
                            });
                }

                // Lines
                VgLineDescriptorRefPtr lLineDescriptor = VgLineDescriptor.create();
                lLineDescriptor.setMPositions(lInstruction.getInstructionPositions());

                // Every line vertex is raised to the same 1.5 altitude as the maneuver icons.
                for (int k=0; k<lLineDescriptor.getMPositions().size(); k++) {
                    lLineDescriptor.getMPositions().get(k).setMZOrAltitude(1.5);
                }
                // The track base is left empty here; updateNavigationInThreadGL later sets the
                // past, current or future texture on each line.
                final VMERouteStyler.RouteStyleParameters lRouteStyleParameters = new VMERouteStyler.RouteStyleParameters();
                lRouteStyleParameters.mTrackBase = mResourceManager.getTextureEmpty();
                lRouteStyleParameters.mWidth = mAppParams.mRoutingParams.mRouteWidth;
                lRouteStyleParameters.mHaveCaps = true;
                // The styler adds the lines it creates to this instruction's mLines list, which
                // later restyling and attaching iterate.
                mRouteStyler.styleRoute(lRouteStyleParameters, lLineDescriptor, lInstructionCollection.mLines);

                lInstructionCollectionVector.add(lInstructionCollection);
            }
        }
        return lInstructionCollectionVector;
    }

    private void createNavigationInThreadGL()
    {
        mNavigationObjects = getNavigationObjectsInThreadGL();
    }

    /**
     * Visibility is done through layers. For true, each object's saved layer name is looked up,
     * and objects whose layer is not valid are skipped. For false, lLayer stays the null layer, so
     * every valid point, line and geometry is detached. The wildcard list lets one method handle
     * both object lists; other element types are ignored.
     */
    private void setVisibilityForObjects(Boolean pVisible, List <?> pObjects)
    {
        if (pObjects == null)
            return;
        VgLayerRefPtr lLayer = VgLayerRefPtr.getNull();
        for (Object obj : pObjects) {
            if (obj != null) {
                if (obj instanceof Geometry) {
                    Geometry lGeometry = (Geometry) obj;
                    if (pVisible) {
                        lLayer = new VgLayerRefPtr(mVgLayerManager.editLayer(lGeometry.mLayerName));
                        if (!lLayer.isValid())
                            continue;
                    }
                    if (lGeometry.mGeometry != null && lGeometry.mGeometry.isValid()) {
                        lGeometry.mGeometry.setLayer(lLayer);
                    }
                } else {
                    if (obj instanceof InstructionCollection) {
                        InstructionCollection lInstructionCollection = (InstructionCollection) obj;
                        if (pVisible) {
                            lLayer = new VgLayerRefPtr(mVgLayerManager.editLayer(lInstructionCollection.mLayerName));
                            if (!lLayer.isValid())
                                continue;
                        }
                        if (lInstructionCollection.mPoint != null && lInstructionCollection.mPoint.isValid()) {
                            lInstructionCollection.mPoint.setLayer(lLayer);
                        }
                        for (VgLineRefPtr ip : lInstructionCollection.mLines) {
                            if (ip != null && ip.isValid())
                                ip.setLayer(lLayer);
                        }
                    }
                }
            }
        }
    }

    /**
     * The navigation is cleared at once on the calling thread. Detaching and dropping the lists
     * are queued on the GL thread, so they run after any build already queued there. Without a
     * surface view nothing is queued.
     */
    private void destroyRoute()
    {
        if (DEBUG) Log.i(TAG, "destroy route");
        setNavigation(VgINavigationRefPtr.getNull());
        if (mVgSurfaceView != null) {
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    setVisibilityForObjects(false, mRouteObjects);
                    setVisibilityForObjects(false, mNavigationObjects);
                    mRouteObjects = null;
                    mNavigationObjects = null;
                }
            });
        }
    }

    /**
     * Called from both the navigation and the state handlers, so whichever of ROUTE entry and a
     * valid navigation comes second starts the build.
     */
    private void ifReadyCreateRouteAndNavigation()
    {
        if(isReadyToCreateRouteAndNavigation()) {
            createRouteAndNavigation();
        }
    }

    private boolean isReadyToCreateRouteAndNavigation()
    {
        return (mIsRouteState &&
                mVgNavigation != null && mVgNavigation.isValid()
                && !mCreatingRouteAndNavigationInProgress);
    }

    private void createRouteAndNavigation()
    {
        // Set before queueing so a second trigger before the GL job runs is ignored; the GL job
        // clears it.
        mCreatingRouteAndNavigationInProgress = true;
        mVgSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                createRouteAndNavigationInThreadGL();
            }
        });
    }

    /**
     * Navigation is checked again because destroyRoute may have cleared it after this job was
     * queued. Pins are built first, then instruction objects, then the update applies textures,
     * z-order and scales using the current mInstructionIndex, and only then is the overlay
     * announced. The in-progress flag is cleared even when nothing was built.
     */
    synchronized private void createRouteAndNavigationInThreadGL()
    {
        if(mVgNavigation != null && mVgNavigation.isValid()) {
            createRouteInThreadGL();
            createNavigationInThreadGL();
            updateNavigationInThreadGL();
            mStateMachine.sendBroadcast(new VMENavigationOverlayGeneratedSignal());
        }
        mCreatingRouteAndNavigationInProgress = false;
    }

    /**
     * The styler needs both the application and the position utils; whichever signal supplies the
     * last of them creates it, and only once.
     */
    private void createRouteStyleIfReady()
    {
        if((mRouteStyler == null) && (mVgApplication != null) && (mPositionUtils != null)) {
            mRouteStyler = new VMERouteStyler(mVgApplication, mPositionUtils);
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    // Event sent when position utils is ready
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal>
    {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal pSignal)
        {
            mPositionUtils = pSignal.mPositionUtils;
            createRouteStyleIfReady();
        }
    }

    @SignalHandler(signal = VMENavigationReadySignal.class)
    public class NavigationReadyHandler extends VgAfSignalHandler<VMENavigationReadySignal> {
        @Override
        public void handleSignal(VMENavigationReadySignal pSignal) {
            // Attaching runs on the GL thread behind any queued build, then enables restyling on
            // later instruction changes. The surface view must already be set by the map loaded
            // signal.
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    setVisibilityForObjects(true, mRouteObjects);
                    setVisibilityForObjects(true, mNavigationObjects);
                    mDisplayRoute = true;
                }
            });
        }
    }

    @SignalHandler(signal = VMEInstructionSignal.class)
    public class InstructionHandler extends VgAfSignalHandler<VMEInstructionSignal> {
        @Override
        public void handleSignal(final VMEInstructionSignal pSignal) {
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (DEBUG) Log.i(TAG, "handling instruction signal");
                    // The index is stored even while the route is hidden, so the next build's
                    // update uses it.
                    mInstructionIndex = (int) pSignal.mInstructionIndex;

                    if (mDisplayRoute) {
                        updateNavigationInThreadGL();
                    }
                }
            });
        }
    }

    @SignalHandler(signal = VMENavigationSignal.class)
    public class NavigationHandler extends VgAfSignalHandler<VMENavigationSignal> {
        @Override
        public void handleSignal(VMENavigationSignal pSignal) {
            if (DEBUG) Log.i(TAG, "handling navigation signal");
            setNavigation(pSignal.mVgNavigation);
            // Unlike the instruction handler, this sets the index on the signal thread, before any
            // build is queued.
            mInstructionIndex = pSignal.mInstructionIndex;
            ifReadyCreateRouteAndNavigation();
        }
    }

    @SignalHandler(signal = VgAfStateSignal.class)
    // Handler called when the application changes state.
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal>
    {
        @Override
        public void handleSignal(VgAfStateSignal pSignal)
        {
            if (DEBUG) Log.i(TAG, "handling state change");

            // The old state is handled before the new one, so leaving ROUTE always tears the
            // overlay down before any rebuild is considered.
            if (pSignal.mOldState != null)
            {
                switch ((VMEState)pSignal.mOldState)
                {
                    case ROUTE:
                    {
                        if (DEBUG) Log.i(TAG, "exiting route state");
                        mIsRouteState = false;
                        mDisplayRoute = false;
                        destroyRoute();
                        break;
                    }
                    default:
                        break;
                }
            }
            switch ((VMEState)pSignal.mNewState) {
                case ROUTE: {
                    if (DEBUG) Log.i(TAG, "Entering route state");
                    // Entering ROUTE builds at once only if a valid navigation has already
                    // arrived; otherwise the navigation handler starts the build later.
                    mIsRouteState = true;
                    ifReadyCreateRouteAndNavigation();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal pSignal) {
            mAppParams = pSignal.mAppParams;
            // The resource manager is looked up by component name; both it and mAppParams must be
            // set before any build, which uses them for textures and route width.
            mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal>
    {
        @Override
        public void handleSignal(VMEMapLoadedSignal pSignal)
        {
            // The surface view stored here is the queue for all GL work in this class, and the
            // factory and layer manager come from this application's engine.
            mVgApplication = pSignal.mVgApplication;
            mVgSurfaceView = pSignal.mVgSurfaceView;
            mVgEngine = mVgApplication.editEngine();
            mVgInstanceFactory = mVgEngine.editInstanceFactory();
            mVgLayerManager = mVgEngine.editLayerManager();

            createRouteStyleIfReady();
        }
    }
}
