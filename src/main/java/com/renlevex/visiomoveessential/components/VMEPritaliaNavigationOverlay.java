/*
 * Builds and shows the route geometry for the active navigation while the state machine is in the
 * ROUTE state. Signal handlers first gather the engine objects, app parameters, resource manager,
 * route styler, route request and navigation result into fields. Creation starts only after both
 * the ROUTE state and a navigation signal have arrived. It then queues a job on the OpenGL thread
 * that builds the start, waypoint and end markers, the styled track lines for each instruction and
 * the escalator pin data, and then broadcasts VMENavigationOverlayGeneratedSignal. A later
 * VMENavigationReadySignal attaches these objects to their layers, and leaving ROUTE detaches and
 * drops them. Origin and destination places are recolored through a sequential queue, and their
 * colors are reset when the request changes or a map request arrives.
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
import com.renlevex.libVisioMove.VgColor;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIEngine;
import com.renlevex.libVisioMove.VgIGeometryRefPtr;
import com.renlevex.libVisioMove.VgIMapModule;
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
import com.renlevex.libVisioMove.VgPlaceColorDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPointRefPtr;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgPositionVector;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMECreateItineraryListener;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMECreateItineraryListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationOverlayGeneratedSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationReadySignal;
import com.renlevex.visiomoveessential.signals.VMENavigationSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;
import com.renlevex.visiomoveessential.utils.VMELayoutSpecification;
import com.renlevex.visiomoveessential.utils.VMENavigationUtils;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMERouteStyler;
import com.renlevex.visiomoveessential.utils.VMESequentialEventQueue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the routing information on the map.
 */

@Component
public class VMEPritaliaNavigationOverlay extends VgAfComponent {
    /**
     * Debug builds log under the class name, and release builds use one tag shared across the
     * library.
     */
    private final static String TAG = BuildConfig.DEBUG ? "VMEPritaliaNavigationOverlay" : "VisioMoveEssential";
    /**
     * This is a constant false, so every Log call guarded by DEBUG in this class is skipped.
     */
    private final static boolean DEBUG = false;

    /**
     * MapLoadedHandler sets these engine handles. dispose nulls the application, engine, factory
     * and layer manager, but it does not null mVgMapModule or mVgSurfaceView.
     */
    private VgIApplication mVgApplication;
    private VgIEngine mVgEngine;
    private VgInstanceFactory mVgInstanceFactory;
    private VgLayerManager mVgLayerManager;
    private VgIMapModule mVgMapModule;

    // The view acts as the version of mVgEngine which is accessible from other threads for adding
    // geometries. The engine methods cannot be called directly from another thread apart from the
    // OpenGL one.
    //
    private VgSurfaceView mVgSurfaceView;

    /**
     * Holds the latest navigation result and instruction index from VMENavigationSignal. The index
     * decides which instruction's track and marker get the "current" z-index values in
     * updateNavigation.
     */
    private VgINavigationRefPtr mVgNavigation;
    private int mInstructionIndex;

    /**
     * Creation needs both flags. mIsRouteState is true while the state is ROUTE.
     * mReceivedNavigationSignal marks a navigation that has not yet been turned into geometry, and
     * it is cleared when creation is queued.
     */
    private boolean mIsRouteState = false;
    private boolean mReceivedNavigationSignal = false;

    /**
     * Kept so that origin and destination place colors can be set while route points are built,
     * and reset when the request changes or a map request arrives.
     */
    private VMEComputeRouteInterface.RouteRequest mRouteRequest;

    /**
     * Both lists are replaced only inside jobs queued on the surface view. They are null after
     * destroyRoute, and setVisibilityForObjects treats null as nothing to do.
     */
    private List<Geometry> mRouteObjects;
    private List<InstructionCollection> mNavigationObjects;

    /**
     * Receives the escalator pin list each time navigation objects are built. Until
     * CreateItineraryListenerHandler sets it, the pins are still built but not delivered.
     */
    private VMECreateItineraryListener mCreateItineraryListener;

    // Sequential event queue used to guarantee that no mixing of events from map model thread
    // (jobqueue) and GLSimpleEvents is happening. This will avoid problems of a map model event
    // being processed to soon for a geometry and added to the engine before its color is correctly
    // reset. This queue imposes that the operations on it complete in the same order that they were
    // submitted.
    //
    private VMESequentialEventQueue mSequentialEventQueue;

    // Facilitator components
    private VMEResourceManager mResourceManager;
    /**
     * mPositionUtils is one of the two inputs the route styler needs. createRouteStyleIfReady
     * builds the styler after the later of the map-loaded and position-utils signals.
     */
    private VMEPositionUtils mPositionUtils;
    private VMERouteStyler mRouteStyler;

    /**
     * ParametersLoadedHandler sets this together with mResourceManager. Both must be present
     * before navigation objects are built, because the route width and the empty texture are read
     * from them.
     */
    private VMEAppParams mAppParams;

    private boolean mDisplayRoute;

    /**
     * Every start, waypoint and end marker descriptor shares these values. The four ramp values
     * rise in order (1, 5, 900, 1000) to match the start-visible, fully-visible, start-invisible
     * and fully-invisible setters.
     */
    private final float cGeometryConstantSizeDistance = 200.0f;
    private final float cVisibilityRampStartVisible = 1.0f;
    private final float cVisibilityRampFullyVisible = 5.0f;
    private final float cVisibilityRampStartInvisible = 900.0f;
    private final float cVisibilityRampFullyInvisible = 1000.0f;

    /**
     * Only forwards to VgAfComponent. All real state arrives later through the signal handlers.
     */
    public VMEPritaliaNavigationOverlay(
            VgAfStateMachine pStateMachine,
            JSONObject pJsonConfiguration) throws JSONException {
        super(pStateMachine, pJsonConfiguration);
    }

    @Override
    public void dispose() {
        super.dispose();

        // destroyRoute only queues a detach job on the surface view. That job runs after this
        // method returns and reads mRouteObjects and mNavigationObjects at that point.
        destroyRoute();

        mVgApplication = null;
        mVgEngine = null;
        mVgInstanceFactory = null;
        mVgLayerManager = null;
        mVgNavigation = null;
    }

    /**
     * Builds one point geometry for each start, waypoint or end maneuver. Each point carries an
     * icon marker with the empty texture, anchored bottom-center and drawn on top. Returns an
     * empty list when no valid navigation is held. The geometries are not attached to any layer
     * here.
     */
    private List<Geometry> getRouteObjects() {
        if (DEBUG) Log.i(TAG, "getRouteObjects");

        List<Geometry> routeObjects = new LinkedList<>();

        if (mVgNavigation == null || !mVgNavigation.isValid()) {
            // No navigation to display for now, nothing to do
            return routeObjects;
        }

        for (int i = 0; i < mVgNavigation.getNumInstructions(); ++i) {
            //Display point
            List<VgManeuverType> maneuverTypes = new LinkedList<>();
            VgManeuverType addManeuverType;
            Geometry geom;
            // The first instruction is treated as the route origin whatever its maneuver type is.
            // If its corrected type is also an end or waypoint, it gets a second marker, so a
            // route with one instruction yields two points.
            if (i == 0) {
                maneuverTypes.add(VgManeuverType.eVgManeuverTypeStart);
            }
            // Uses the corrected maneuver type from VMENavigationUtils rather than the
            // instruction's own type to detect waypoints and ends.
            addManeuverType = VMENavigationUtils.correctManeuverType(mVgNavigation, i);
            if (addManeuverType == VgManeuverType.eVgManeuverTypeWaypoint || addManeuverType == VgManeuverType.eVgManeuverTypeEnd) {
                maneuverTypes.add(addManeuverType);
            }

            for (VgManeuverType maneuverType : maneuverTypes) {
                final VgINavigationInstructionConstRefPtr lInstruction = mVgNavigation.getInstruction(i);
                VgPointDescriptorRefPtr pointDescriptor = VgPointDescriptor.create();
                pointDescriptor.setMScale(20.0f);
                pointDescriptor.setMVisibilityRampStartVisible(cVisibilityRampStartVisible);
                pointDescriptor.setMVisibilityRampFullyVisible(cVisibilityRampFullyVisible);
                pointDescriptor.setMVisibilityRampStartInvisible(cVisibilityRampStartInvisible);
                pointDescriptor.setMVisibilityRampFullyInvisible(cVisibilityRampFullyInvisible);
                pointDescriptor.setMGeometryConstantSizeDistance(cGeometryConstantSizeDistance);
                pointDescriptor.setMAnchorPosition(VgAnchorMode.eVgBottomCenter);
                pointDescriptor.setMDrawOnTop(true);
                pointDescriptor.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.ROUTE_START_WAYPOINT_END_OVERLAY.getValue());

                VgIconMarkerDescriptorRefPtr iconMarkerDescriptor = VgIconMarkerDescriptor.create();
                iconMarkerDescriptor.setMIcon(mResourceManager.getTextureEmpty());
                VgMarkerDescriptorRefPtr markerDescriptor = new VgMarkerDescriptorRefPtr(iconMarkerDescriptor);

                pointDescriptor.getMMarkerDescriptors().add(markerDescriptor);

                // Set position to the instruction start or end according to whether it is a start or
                // end.
                if (maneuverType == VgManeuverType.eVgManeuverTypeStart) {
                    pointDescriptor.setMPosition(lInstruction.getPosition());
                } else {
                    // Non-start markers sit on the last position of the instruction's polyline,
                    // which needs at least one position. For example, with positions p0 to p4, a
                    // size of 5 gives index 4.
                    pointDescriptor.setMPosition(lInstruction.getInstructionPositions().get((int) lInstruction.getInstructionPositions().size() - 1));
                }

                geom = new Geometry();
                // The geometry is instantiated but left detached. mLayerName is kept so that
                // setVisibilityForObjects can later attach it to the layer named by the
                // instruction.
                geom.mGeometry = new VgIGeometryRefPtr(mVgInstanceFactory.instantiate(pointDescriptor));
                geom.mLayerName = lInstruction.getLayer();

                routeObjects.add(geom);
                // This runs once for each marker created. Each run queues one setPlaceColor job
                // per destination plus one for the origin, so a start marker and an end marker
                // queue two rounds of identical jobs.
                if (mRouteRequest != null && mVgMapModule != null) {
                    VgColor defaultPlaceColor = new VgColor(0, 0.804f, 0.596f);
                    VgColor westfieldPlaceColor = new VgColor(0.913f, 0.588f, 0.572f);
                    VgPlaceColorDescriptor placeColorDescriptor = new VgPlaceColorDescriptor();
                    // The top and bottom of the place get the same fixed color, chosen by the
                    // static flag on VMEMapView.
                    if (VMEMapView.isWestfield) {
                        placeColorDescriptor.setMTopColor(westfieldPlaceColor);
                        placeColorDescriptor.setMBottomColor(westfieldPlaceColor);
                    } else {
                        placeColorDescriptor.setMTopColor(defaultPlaceColor);
                        placeColorDescriptor.setMBottomColor(defaultPlaceColor);
                    }

                    // Set the destination and origin place colors
                    for (Object object : mRouteRequest.getDestinations()) {
                        setPlaceColor(object.toString(), placeColorDescriptor);
                    }
                    setPlaceColor(mRouteRequest.getOrigin().toString(), placeColorDescriptor);
                }
            }
        }
        return routeObjects;
    }

    private void createRouteInThreadGL() {
        // This is the thread safe part that needs to be enclosed with queueEvent
        mRouteObjects = getRouteObjects();
    }

    /**
     * For each instruction, builds an InstructionCollection holding the styled track lines of its
     * polyline, and collects a JSON pin for each go-up or go-down maneuver. The pins are handed to
     * the listener at the end, even when the list is empty. Reads mAppParams, mResourceManager and
     * mRouteStyler, so parameters, the resource manager and the styler must be ready first.
     */
    private List<InstructionCollection> getNavigationObjectsInThreadGL() {
        List<InstructionCollection> navigationObjects = new LinkedList<>();

        if (mVgNavigation == null || !mVgNavigation.isValid()) {
            // No navigation to display for now, nothing to do
            return navigationObjects;
        }

        List<JSONObject> navigationPinsList = new ArrayList<>();

        for (int i = 0; i < mVgNavigation.getNumInstructions(); ++i) {
            InstructionCollection lInstructionCollection = new InstructionCollection();
            final VgINavigationInstructionConstRefPtr lInstruction = mVgNavigation.getInstruction(i);

            lInstructionCollection.mLayerName = lInstruction.getLayer();

            VgManeuverType addManeuverType = VMENavigationUtils.correctManeuverType(mVgNavigation, i);

            // For a level change, the pin's escalatorId is the ID of the first near place, or an
            // empty string when there is none.
            if (addManeuverType == VgManeuverType.eVgManeuverTypeGoDown || addManeuverType == VgManeuverType.eVgManeuverTypeGoUp) {
                String escalatorId;

                if (mVgNavigation.getInstruction(i).getNearPlaces() != null && mVgNavigation.getInstruction(i).getNearPlaces().size() > 0 && mVgNavigation.getInstruction(i).getNearPlaces().get(0) != null) {
                    escalatorId = mVgNavigation.getInstruction(i).getNearPlaces().get(0).getMID();
                } else {
                    escalatorId = "";
                }

                String layerNameOrigin = mVgNavigation.getInstruction(i).getLayer();
                // The destination layer starts as the next instruction's layer. Reading
                // instruction i + 1 assumes that a go-up or go-down maneuver is not the last
                // instruction.
                String layerNameDestination = mVgNavigation.getInstruction(i + 1).getLayer();
                int lIndex = i + 2;

                // Follow consecutive instructions of the same maneuver to find the final layer
                while (lIndex < mVgNavigation.getNumInstructions() && mVgNavigation.getInstruction(lIndex).getManeuverType() == addManeuverType) {
                    layerNameDestination = mVgNavigation.getInstruction(lIndex).getLayer();

                    lIndex++;
                }

                VgPositionVector instructionPositions = lInstruction.getInstructionPositions();
                // The pin position is the last point of the polyline. Its altitude is set to 1.5
                // on the returned object, and that object is stored in the JSON as it is.
                VgPosition position = instructionPositions.get((int) instructionPositions.size() - 1);
                // Modify point instruction position altitude
                position.setMZOrAltitude(1.5);
                try {
                    JSONObject lNavigationPin = new JSONObject();
                    lNavigationPin.put("escalatorId", escalatorId);
                    lNavigationPin.put("layerNameOrigin", layerNameOrigin);
                    lNavigationPin.put("layerNameDestination", layerNameDestination);
                    lNavigationPin.put("isUp", addManeuverType == VgManeuverType.eVgManeuverTypeGoUp);
                    lNavigationPin.put("position", position);
                    navigationPinsList.add(lNavigationPin);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            VgLineDescriptorRefPtr lLineDesc = VgLineDescriptor.create();
            lLineDesc.setMPositions(lInstruction.getInstructionPositions());
            // Modify instruction positions Z component.
            for (int posIndex = 0; posIndex < lLineDesc.getMPositions().size(); ++posIndex) {
                lLineDesc.getMPositions().get(posIndex).setMZOrAltitude(1.5);
            }
            // The base texture starts empty, and updateNavigation later applies the real track
            // texture. The width comes from the routing params and caps are enabled. The styler is
            // given this collection's mLines list to fill.
            VMERouteStyler.RouteStyleParameters lStyleParams = new VMERouteStyler.RouteStyleParameters();
            lStyleParams.mTrackBase = mResourceManager.getTextureEmpty();
            lStyleParams.mWidth = mAppParams.mRoutingParams.mRouteWidth;
            lStyleParams.mHaveCaps = true;
            // Now that everything is ready, we style and create the route.
            mRouteStyler.styleRoute(lStyleParams, lLineDesc, lInstructionCollection.mLines);

            // The list grows by one on each pass, so adding at index i keeps each list position
            // equal to its instruction index. updateNavigation relies on this when it compares
            // positions with mInstructionIndex.
            navigationObjects.add(i, lInstructionCollection);
        }

        if (mCreateItineraryListener != null) {
            mCreateItineraryListener.setNavigationPinList(navigationPinsList);
        }

        return navigationObjects;
    }

    /**
     * Stores the built collections only when a valid navigation exists. Otherwise
     * mNavigationObjects keeps its previous value.
     */
    private void createNavigation() {
        if (DEBUG) Log.i(TAG, "createNavigation");

        if (mVgNavigation == null || !mVgNavigation.isValid()) {
            // No navigation to display for now, nothing to do
            return;
        }

        mNavigationObjects = getNavigationObjectsInThreadGL();
    }

    private void updateNavigation() {
        if (DEBUG) Log.i(TAG, "updateNavigation");

        // Applies the track texture and z-order to each collection. The track z-index counts down
        // from ROUTE_TRACK_TRACK by instruction index, so index 3 gets ROUTE_TRACK_TRACK - 3. The
        // instruction at mInstructionIndex gets ROUTE_TRACK_CURRENT_OVERLAY instead.
        if (mNavigationObjects != null && mNavigationObjects.size() > 0) {
            for (int i = 0; i < mNavigationObjects.size(); ++i) {
                final InstructionCollection lInstructionCollection = mNavigationObjects.get(i);

                int lTrackBaseResource;
                if (VMEMapView.isWestfield) {
                    lTrackBaseResource = R.drawable.marker_track_base_westfield;
                } else {
                    lTrackBaseResource = R.drawable.marker_track_base_pritalia;
                }
                int lZIndexTrack = VMELayoutSpecification.VMEZIndexOrder.ROUTE_TRACK_TRACK.getValue() - i;

                if (i == mInstructionIndex) {
                    lZIndexTrack = VMELayoutSpecification.VMEZIndexOrder.ROUTE_TRACK_CURRENT_OVERLAY.getValue();
                } else if (i < mInstructionIndex) {
                    lTrackBaseResource = VMEMapView.isWestfield ? R.drawable.marker_track_base_westfield : R.drawable.marker_track_base_pritalia;
                }

                // The drawable resource is turned into a URI string, which is the key used to ask
                // the resource manager for the texture.
                Uri lTrackBaseAsset = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), lTrackBaseResource);
                final int lZIndexTrackFinal = lZIndexTrack;

                // The texture arrives through a callback, so the lines are textured whenever the
                // resource manager delivers it. The collection and z-index are captured as final
                // copies for that callback.
                mResourceManager.getTexture(lTrackBaseAsset.toString(), new VMEResourceManager.VMETextureReadyCallback() {
                    @Override
                    public void onTextureReady(VgITextureRefPtr pTexture) {
                        for (VgLineRefPtr lLine : lInstructionCollection.mLines) {
                            if (lLine == null || !lLine.isValid()) {
                                continue;
                            }
                            // Texturing the polyline.
                            lLine.setTexture(pTexture);
                            lLine.setZIndex(lZIndexTrackFinal);
                            // Every valid line gets the same texture animation speed of 5.0.
                            // Invalid or null lines are skipped.
                            lLine.setTextureAnimationSpeed(5.0f);
                        }
                    }
                });
                int lZIndexInstruction = VMELayoutSpecification.VMEZIndexOrder.ROUTE_MANEUVRE_OVERLAY.getValue() - i;
                // Marker scale is 7.5 times the route width, so a width of 2 gives 15.
                float lInstructionScale = (float) (mAppParams.mRoutingParams.mRouteWidth * 7.5);

                if (i == mInstructionIndex) {
                    lZIndexInstruction = VMELayoutSpecification.VMEZIndexOrder.ROUTE_MANEUVRE_CURRENT_OVERLAY.getValue();
                }

                // Only collections with a valid point get marker scaling and a z-index. The
                // z-index counts down from ROUTE_MANEUVRE_OVERLAY by index, except the current
                // instruction, which uses ROUTE_MANEUVRE_CURRENT_OVERLAY.
                if (lInstructionCollection.mPoint != null && lInstructionCollection.mPoint.isValid()) {
                    // Scaling the marker for the instruction.
                    VgMarkerRefPtr lInstructionMarkerRefPtr = lInstructionCollection.mPoint.editMarker(0L);
                    if (lInstructionMarkerRefPtr != null && lInstructionMarkerRefPtr.isValid()) {
                        // We assume that the first attached marker is an icon marker.
                        lInstructionMarkerRefPtr.get().asIconMarker().setScale(lInstructionScale);
                    }

                    lInstructionCollection.mPoint.setZIndex(lZIndexInstruction);
                }
            }
        }
    }

    // Attaches the objects to their layers when visible, detaches them otherwise.
    //
    private void setVisibilityForObjects(Boolean pVisibility, List<?> pRoute) {
        if (pRoute == null) {
            // no navigation present -> nothing to do
            return;
        }

        // Starts as the null layer. When hiding, it stays null, so every setLayer call below
        // detaches the geometry, point or line. Lists of Geometry and of InstructionCollection are
        // both handled, and other element types are ignored.
        VgLayerRefPtr lLayerRefPtr = VgLayerRefPtr.getNull();

        for (Object object : pRoute) {
            if (object == null) {
                continue;
            }

            if (object instanceof Geometry) {
                Geometry lGeom = (Geometry) object;

                if (pVisibility) {
                    // When showing, the layer is looked up by the stored name. If no valid layer
                    // is found, that object is skipped and stays detached.
                    lLayerRefPtr = new VgLayerRefPtr(mVgLayerManager.editLayer(lGeom.mLayerName));

                    if (!lLayerRefPtr.isValid()) {
                        continue;
                    }
                }

                if (lGeom.mGeometry != null && lGeom.mGeometry.isValid()) {
                    lGeom.mGeometry.setLayer(lLayerRefPtr);
                }

            } else if (object instanceof InstructionCollection) {
                InstructionCollection lInstCollection = (InstructionCollection) object;

                if (pVisibility) {
                    lLayerRefPtr = new VgLayerRefPtr(mVgLayerManager.editLayer(lInstCollection.mLayerName));

                    if (!lLayerRefPtr.isValid()) {
                        // No layer found for indication with position
                        continue;
                    }
                }

                if (lInstCollection.mPoint != null && lInstCollection.mPoint.isValid()) {
                    lInstCollection.mPoint.setLayer(lLayerRefPtr);
                }

                for (VgLineRefPtr line : lInstCollection.mLines) {
                    if (line != null && line.isValid()) {
                        line.setLayer(lLayerRefPtr);
                    }
                }
            }
        }
    }

    // Route not needed anymore => detach
    private void destroyRoute() {
        if (DEBUG) Log.i(TAG, "destroy route");

        // something to clean up? => job on GL thread, job of this class
        if (mVgSurfaceView != null) {
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    // Detaching must come before nulling, because once the lists are dropped their
                    // objects can no longer be reached to remove them from their layers.
                    setVisibilityForObjects(false, mRouteObjects);
                    setVisibilityForObjects(false, mNavigationObjects);
                    mRouteObjects = null;
                    mNavigationObjects = null;
                }
            });
        }
    }

    private void verifyIfCreateRouteAndNavigation() {
        // Called from both the state handler and the navigation handler, so creation happens
        // whichever arrives first. For example, a navigation received before entering ROUTE is
        // kept and built on entry. Clearing the flag before queuing means each navigation signal
        // leads to at most one creation job.
        if (mIsRouteState && mReceivedNavigationSignal && mVgNavigation != null && mVgNavigation.isValid()) {
            mReceivedNavigationSignal = false;

            // queue creation of route and navigation for the OpenGL thread
            // (threadsafe part)
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    // thread safe methods
                    createRouteInThreadGL();
                    createNavigation();
                    updateNavigation();

                    mStateMachine.sendBroadcast(new VMENavigationOverlayGeneratedSignal());
                }
            });
        }
    }

    private void resetPlaceColor(final String pPlaceID) {
        // Both place-color helpers go through the sequential queue, which completes jobs in
        // submission order. This keeps a reset and a later set for the same place in order.
        mSequentialEventQueue.queueEvent(new Runnable() {
            @Override
            public void run() {
                mVgMapModule.resetPlaceColor(pPlaceID);
            }
        });
    }

    private void setPlaceColor(final String pPlaceID, final VgPlaceColorDescriptor pPlaceColorDescriptor) {
        mSequentialEventQueue.queueEvent(new Runnable() {
            @Override
            public void run() {
                mVgMapModule.setPlaceColor(pPlaceID, pPlaceColorDescriptor);
            }
        });
    }

    /**
     * The first call that finds both the application and the position utils set builds the styler.
     * Earlier calls return without effect, and later calls find that it already exists.
     */
    private void createRouteStyleIfReady() {
        if (mRouteStyler != null) {
            return; // Nothing to do
        }

        if (mVgApplication == null || mPositionUtils == null) {
            return; // Not ready to create it
        }

        // Assuming that the creation of route style must be done once only, we create it now and
        // it never gets destroyed.
        mRouteStyler = new VMERouteStyler(mVgApplication, mPositionUtils);
    }

    // region signal handlers ------------------------------------------------------------------
    // map loading set up
    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal pSignal) {
            // Must arrive before route work is done. The surface view, instance factory, layer
            // manager, map module and sequential queue used by the other handlers are all set
            // here.
            mVgApplication = pSignal.mVgApplication;
            mVgSurfaceView = pSignal.mVgSurfaceView;

            //convenience variables to all other components
            mVgEngine = mVgApplication.editEngine();
            mVgInstanceFactory = mVgEngine.editInstanceFactory();
            mVgLayerManager = mVgEngine.editLayerManager();
            mVgMapModule = pSignal.mVgMapModule;

            // A new queue is created on each map load, bound to the current surface view.
            mSequentialEventQueue = new VMESequentialEventQueue(mVgSurfaceView);

            createRouteStyleIfReady();
        }
    }

    // app parameters loaded
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal pSignal) {
            mAppParams = pSignal.mAppParams;
            // The resource manager is fetched from the state machine by the component name
            // "resourceManager".
            mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
        }
    }

    // current state is needed to decide whether we have to show all route related geometry or not
    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal> {
        @Override
        public void handleSignal(VgAfStateSignal pStateSignal) {
            if (DEBUG) Log.i(TAG, "handling state change");

            // Leaving ROUTE is handled before entering it. On a ROUTE to ROUTE transition, the
            // route is torn down and then a rebuild is attempted. The rebuild happens only if a
            // navigation signal arrived after the last creation, because that flag was cleared
            // when creation was queued.
            if (pStateSignal.mOldState != null) {
                switch ((VMEState) pStateSignal.mOldState) {
                    case ROUTE:
                        if (DEBUG) Log.i(TAG, "exiting route state");

                        mIsRouteState = false;
                        mDisplayRoute = false;
                        destroyRoute();

                        break;
                    default:
                        break;
                }
            }

            switch ((VMEState) pStateSignal.mNewState) {
                case ROUTE:
                    if (DEBUG) Log.i(TAG, "Entering route state");

                    mIsRouteState = true;
                    verifyIfCreateRouteAndNavigation();

                    break;
                default:
                    break;
            }
        }
    }

    @SignalHandler(signal = VMENavigationSignal.class)
    public class NavigationHandler extends VgAfSignalHandler<VMENavigationSignal> {
        @Override
        public void handleSignal(VMENavigationSignal pNavigationSignal) {
            if (DEBUG) Log.i(TAG, "handling navigation signal");

            // The flag is set even outside ROUTE, and the navigation then waits for the state
            // change. A newer signal overwrites the navigation and index before creation runs.
            mReceivedNavigationSignal = true;
            mVgNavigation = pNavigationSignal.mVgNavigation;
            mInstructionIndex = pNavigationSignal.mInstructionIndex;

            verifyIfCreateRouteAndNavigation();
        }
    }

    // Attaches the generated route and navigation objects to their layers once navigation is ready.
    @SignalHandler(signal = VMENavigationReadySignal.class)
    public class NavigationReadyHandler extends VgAfSignalHandler<VMENavigationReadySignal> {
        @Override
        public void handleSignal(VMENavigationReadySignal pNavigationReady) {
            // Attaching runs on the GL thread and uses whichever lists exist when the job runs. A
            // list that is still null is skipped.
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

    @SignalHandler(signal = VMERouteRequestSignal.class)
    public class RouteRequestHandler extends VgAfSignalHandler<VMERouteRequestSignal> {
        @Override
        public void handleSignal(VMERouteRequestSignal pRouteRequestSignal) {
            // On a new request, places from the old request that are missing from the new one get
            // their colors reset. The origin check compares the two origin objects with !=. The
            // destination loop runs only when the destination collections are different objects,
            // and then contains decides for each destination.
            if (mRouteRequest != null) {
                VMEComputeRouteInterface.RouteRequest lOldRouteRequest = mRouteRequest;
                VMEComputeRouteInterface.RouteRequest lNewRouteRequest = pRouteRequestSignal.mRouteRequest;
                // Reset the colors of places that are no longer part of the request
                if (lOldRouteRequest.getOrigin() != lNewRouteRequest.getOrigin()) {
                    resetPlaceColor(mRouteRequest.getOrigin().toString());
                }
                if (lOldRouteRequest.getDestinations() != lNewRouteRequest.getDestinations()) {
                    for (Object object : mRouteRequest.getDestinations()) {
                        if (!lNewRouteRequest.getDestinations().contains(object)) {
                            resetPlaceColor(object.toString());
                        }
                    }
                }
            }

            // The new request is stored whether or not an old one existed. Its places are colored
            // later, when route points are built.
            mRouteRequest = pRouteRequestSignal.mRouteRequest;
        }
    }

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal pUtilIsReady) {
            mPositionUtils = pUtilIsReady.mPositionUtils;
            createRouteStyleIfReady();
        }
    }

    @SignalHandler(signal = VMEMapRequestSignal.class)
    public class MapRequestHandler extends VgAfSignalHandler<VMEMapRequestSignal> {
        @Override
        public void handleSignal(VMEMapRequestSignal pMapRequestSignal) {
            // A map request resets the colors of all places in the current request but keeps
            // mRouteRequest, so a later route request is still compared against it.
            if (mRouteRequest != null && mVgMapModule != null) {
                for (Object object : mRouteRequest.getDestinations()) {
                    resetPlaceColor(object.toString());
                }
                resetPlaceColor(mRouteRequest.getOrigin().toString());
            }
        }
    }

    @SignalHandler(signal = VMECreateItineraryListenerSignal.class)
    public class CreateItineraryListenerHandler extends VgAfSignalHandler<VMECreateItineraryListenerSignal> {
        @Override
        public void handleSignal(VMECreateItineraryListenerSignal pVMECreateItineraryListenerSignal) {
            // The listener set here receives the pin list on the next navigation build, not for
            // any build that already ran.
            mCreateItineraryListener = pVMECreateItineraryListenerSignal.mCreateItineraryListener;
        }
    }
    // endregion

    // region some internal helpers -----------------------------------------------------
    // Some helpers to manage the objects added to the MapView.
    // It helps clearing the mapview when an object is not needed and needs to be detached.

    /**
     * Contains the lines and point created for an instruction, as well as the name of the layer
     * they belong to.
     */
    private static class InstructionCollection {
        /**
         * mLayerName picks the layer used when attaching. mLines is filled by the route styler,
         * and mPoint is checked for validity before each use.
         */
        String mLayerName;
        VgPointRefPtr mPoint;
        LinkedList<VgLineRefPtr> mLines = new LinkedList<>();
    }

    /**
     * Contains a geometry added to the map, as well as the name of the layer it belongs to.
     */
    private static class Geometry {
        /**
         * mGeometry is created detached, and mLayerName names the layer it is attached to when
         * shown.
         */
        public VgIGeometryRefPtr mGeometry;
        public String mLayerName;
    }
    // endregion
}
