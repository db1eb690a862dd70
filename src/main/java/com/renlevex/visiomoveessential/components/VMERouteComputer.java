/*
 * Computes routes between places or positions and reports each outcome as a
 * VMEComputeRouteFinishSignal. Signal handlers collect the map, routing, place and position
 * dependencies, and the map-loaded handler decides whether routing is available. A compute request
 * either fails at once or queues a RouteComputerThread on the surface view's event queue. That
 * runnable resolves the origin and each destination to routing nodes, drops destinations that
 * cannot be resolved, and applies exclusion lists shared through the public setters. It then calls
 * the solver and reorders the surviving destinations by the returned indices before broadcasting
 * success or error.
 */
package com.renlevex.visiomoveessential.components;

import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.libVisioMove.VgIRouteRequestParameters;
import com.renlevex.libVisioMove.VgIRoutingModule;
import com.renlevex.libVisioMove.VgIRoutingNodeOption;
import com.renlevex.libVisioMove.VgIRoutingNodeParameters;
import com.renlevex.libVisioMove.VgIRoutingNodeRefPtr;
import com.renlevex.libVisioMove.VgIRoutingNodeRefPtrVector;
import com.renlevex.libVisioMove.VgIRoutingSolver;
import com.renlevex.libVisioMove.VgIntVector;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgStringVector;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMEPlaceDynamic;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteFinishSignal;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMERoutingUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMERouteComputer extends VgAfComponent {
    private static final String TAG = BuildConfig.DEBUG ? "VMERouteComputer" : "VisioMoveEssential";

    private VgIMapModule mVgMapModule;
    private VgIRoutingModule mVgRoutingModule;
    private VgIRoutingSolver mRoutingSolver;
    private VMESurfaceView mVgSurfaceView;
    private VMEVenueLayout mVenueLayout;
    private VMEPlaceDao mPlaceDao;
    private VMEPoiDao mPoiDao;

    private VMEPositionUtils mPositionUtils;
    private VMEAppParams mAppParams;
    /**
     * Shared by every request queued after the setter call; merged with the accessibility
     * exclusions when a request asks for an accessible route.
     */
    private List<String> mExcludedModalities = new ArrayList<>();
    private List<String> mExcludedAttributes = new ArrayList<>();

    /**
     * True only when the last map-loaded signal supplied a routing module whose getRoutingSolver
     * returned non-null.
     */
    private boolean mRoutingAvailable;

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
        }
    }

    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal signal) {
            mPlaceDao = signal.mPlaceDao;
            mPoiDao = signal.mPoiDao;
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            mVgSurfaceView = signal.mVgSurfaceView;
            mVgMapModule = signal.mVgMapModule;
            mVgRoutingModule = signal.mVgRoutingModule;

            // Reset first so a map loaded without a routing module or solver turns availability
            // off even if an earlier map had it on.
            mRoutingAvailable = false;
            if (mVgRoutingModule != null) {
                mRoutingSolver = mVgRoutingModule.getRoutingSolver();
                if (mRoutingSolver != null) {
                    mRoutingAvailable = true;
                }
            }
        }
    }

    @SignalHandler(signal = VMEComputeRouteRequestSignal.class)
    public class ComputeRouteRequestHandler extends VgAfSignalHandler<VMEComputeRouteRequestSignal> {
        @Override
        public void handleSignal(VMEComputeRouteRequestSignal signal) {
            // The failure is broadcast synchronously with the receiver id, so callers get a finish
            // signal even when nothing is queued.
            if (!mRoutingAvailable) {
                Log.w(TAG, "Routing not available");
                mStateMachine.sendBroadcast(new VMEComputeRouteFinishSignal(
                        signal.mReceiverId,
                        signal.mRouteRequest,
                        signal.mCallback,
                        "Route failed: Routing module not available."
                ));
            } else {
                if (BuildConfig.DEBUG)
                    Log.i(TAG, "    launching compute thread");
                RouteComputerThread t = new RouteComputerThread(
                        signal.mReceiverId,
                        signal.mRouteRequest,
                        signal.mCallback
                );

                // The computation runs later on the surface view's queue, not in this handler; its
                // result comes back only through the finish signal.
                mVgSurfaceView.queueEvent(t);
            }
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            mAppParams = signal.mAppParams;
            mVenueLayout = signal.mVenueLayout;
        }
    }

    public VMERouteComputer(VgAfStateMachine sm, JSONObject parameters) throws JSONException {
        super(sm, parameters);
    }

    /**
     * A String is treated as a place id and a VMEPosition as a location; any other type, including
     * null, fails both instanceof tests and is not routable.
     */
    public boolean routable(Object directionObject) {
        if (directionObject instanceof String) {
            return routablePlace((String) directionObject);
        }
        if (directionObject instanceof VMEPosition) {
            return routablePosition((VMEPosition) directionObject);
        }
        return false;
    }

    /**
     * Same type dispatch as routable, returning null for unsupported objects.
     */
    private VgIRoutingNodeRefPtr routingNode(Object directionObject, boolean onEdge) {
        if (directionObject instanceof String) {
            return routingNode((String) directionObject, onEdge);
        }
        if (directionObject instanceof VMEPosition) {
            return routingNode((VMEPosition) directionObject, onEdge);
        }
        return null;
    }

    private boolean routablePosition(VMEPosition position) {
        VgIRoutingNodeRefPtr refPtr = routingNode(position, true);

        return refPtr != null && refPtr.isValid();
    }

    /**
     * isLast picks the OnEdge node option, otherwise AnyNode. Returns null when there is no solver
     * or the position's scene has no layer name. The VgPosition is built as longitude, latitude,
     * then 0.0.
     */
    private VgIRoutingNodeRefPtr routingNode(VMEPosition position, boolean isLast) {
        if (mRoutingSolver != null) {
            VgIRoutingNodeParameters params = new VgIRoutingNodeParameters();

            String layerName = mVenueLayout.getLayerName(position.getScene());

            if (layerName != null) {
                params.setMLayerName(layerName);
                params.setMOption(isLast
                        ? VgIRoutingNodeOption.eRoutingNodeOptionsOnEdge
                        : VgIRoutingNodeOption.eRoutingNodeOptionsAnyNode
                );

                VgPosition vgPosition = new VgPosition(
                        position.getLongitude(),
                        position.getLatitude(),
                        0.0);

                return mRoutingSolver.getRoutingNode(vgPosition, params);
            }
        }
        return null;
    }

    /**
     * The place must exist in mPlaceDao; an id unknown there is reported as not routable even if
     * the solver could resolve it.
     */
    private boolean routablePlace(String id) {
        VMEPlace place = mPlaceDao.get(id);
        if (place != null) {
            VgIRoutingNodeRefPtr refPtr = routingNode(id, true);
            return refPtr != null && refPtr.isValid();
        }
        return false;
    }

    /**
     * The solver is first asked for a node registered under the id itself. Only if that is null or
     * invalid does it fall back to a position derived from the place. A missing place gives a null
     * position and therefore a null node.
     */
    private VgIRoutingNodeRefPtr routingNode(String id, boolean isLast) {
        VgIRoutingSolver routingSolver = mRoutingSolver;
        VgIRoutingNodeRefPtr routingNodeRefPtr = null;

        if (routingSolver != null) {
            VgIRoutingNodeRefPtr route = routingSolver.getRoutingNode(id);
            if (route != null && route.isValid())
                routingNodeRefPtr = route;
            else {

                VMEPlace place = mPlaceDao.get(id);
                VMEPosition position = getPositionForPlace(place);

                if (position != null) {
                    routingNodeRefPtr = routingNode(position, isLast);
                }
            }
        }

        return routingNodeRefPtr;
    }

    /**
     * VMEPlaceDynamic is tested first, so such an object uses its stored position. Any other
     * VMEPlace needs a POI descriptor; its center is converted to WGS84 and passed latitude first,
     * longitude second, altitude 0.0, with the scene looked up from the descriptor's layer. Null,
     * other types and places without a descriptor return null.
     */
    VMEPosition getPositionForPlace(Object routablePlaceObject) {
        VMEPosition position = null;

        if (routablePlaceObject instanceof VMEPlaceDynamic) {
            VMEPlaceDynamic place = (VMEPlaceDynamic) routablePlaceObject;
            position = place.getPosition();
        } else if (routablePlaceObject instanceof VMEPlace) {
            VMEPlace place = (VMEPlace) routablePlaceObject;
            VgPOIDescriptor placeDesc = mPoiDao.get(place.getID());
            if (placeDesc != null) {
                String layerName = placeDesc.getMLayerName();
                VMESceneContext scene = mVenueLayout.getSceneForLayerName(layerName);
                VgPosition lPositon = mPositionUtils.geoConvertToWGS84(placeDesc.getMCenter());

                position = new VMEPosition(lPositon.getMYOrLatitude(), lPositon.getMXOrLongitude(), 0.0, scene);
            }
        }

        return position;
    }

    /**
     * Copies the native name vector into a new Java list; mVgRoutingModule must already be set by
     * a map-loaded signal.
     */
    public List<String> getModalities() {
        List<String> modalityNames = new ArrayList<>();
        VgStringVector vector = new VgStringVector();
        mVgRoutingModule.getAllModalityNames(vector);

        for (int i = 0; i < vector.size(); ++i) {
            String modalityName = vector.get(i);
            modalityNames.add(modalityName);
        }

        return modalityNames;
    }

    public List<String> getAttributes() {
        List<String> attributeNames = new ArrayList<>();
        VgStringVector vector = new VgStringVector();
        mVgRoutingModule.getAllAttributeNames(vector);

        for (int i = 0; i < vector.size(); ++i) {
            String attributeName = vector.get(i);
            attributeNames.add(attributeName);
        }

        return attributeNames;
    }

    /**
     * Clears and then copies the contents, so later changes to the caller's list have no effect
     * here; null leaves the list empty.
     */
    public void setExcludedModalities(List<String> excludedModalities) {
        mExcludedModalities.clear();
        if (excludedModalities != null) {
            mExcludedModalities.addAll(excludedModalities);
        }
    }

    public void setExcludedAttributes(List<String> excludedAttributes) {
        mExcludedAttributes.clear();
        if (excludedAttributes != null) {
            mExcludedAttributes.addAll(excludedAttributes);
        }
    }


    /**
     * A Runnable, not a Thread. mRouteRequest keeps the request as received.
     * mCorrectedRouteRequest is a separate RouteRequest whose destinations are rewritten to the
     * routable ones, in route order.
     */
    protected class RouteComputerThread implements Runnable {

        private UUID mRequestId;
        private VMEComputeRouteInterface.RouteRequest mRouteRequest;
        private VMEComputeRouteInterface.RouteRequest mCorrectedRouteRequest;

        private VgIRouteRefPtr mRoute;
        private VMEComputeRouteInterface.ComputeRouteCallback mCallback;

        RouteComputerThread(UUID requestId,
                            VMEComputeRouteInterface.RouteRequest routeRequest,
                            VMEComputeRouteInterface.ComputeRouteCallback callback) {
            mRequestId = requestId;
            mRouteRequest = new VMEComputeRouteInterface.RouteRequest(routeRequest);
            mCorrectedRouteRequest = new VMEComputeRouteInterface.RouteRequest(mRouteRequest);
            mCallback = callback;
        }

        @Override
        public void run() {
            requestRoute();
        }

        private void requestRoute() {
            if (mRoutingSolver != null) {
                VgIRouteRequestParameters routeParameters = new VgIRouteRequestParameters();
                // The origin is resolved with isLast true, so a position origin uses the OnEdge
                // option; routable and routingNode each query the solver.
                if (routable(mRouteRequest.getOrigin())) {
                    routeParameters.setMOrigin(routingNode(mRouteRequest.getOrigin(), true));
                    VgIRoutingNodeRefPtrVector destinations = new VgIRoutingNodeRefPtrVector();
                    List<Object> destinationObjects = new LinkedList<>();

                    for (int i = 0; i < mRouteRequest.getDestinations().size(); ++i) {
                        Object object = mRouteRequest.getDestinations().get(i);

                        // A destination counts as last when it is the same object, by reference,
                        // as the final list element and the order is not OPTIMAL. For IN_ORDER
                        // destinations [A,B,C], C gets OnEdge and A and B get AnyNode; with
                        // OPTIMAL all three get AnyNode.
                        if (routable(object)) {
                            // Routable object
                            boolean isLast = (
                                    object == mRouteRequest.getDestinations().get(mRouteRequest.getDestinations().size() - 1))
                                    && mRouteRequest.getRouteDestinationOrder() != VMEComputeRouteInterface.RouteDestinationsOrder.OPTIMAL;
                            VgIRoutingNodeRefPtr routingNode = routingNode(object, isLast);
                            destinations.add(routingNode);
                            // Add corresponding model object to the list
                            destinationObjects.add(object);
                        } else
                            if (BuildConfig.DEBUG)
                                Log.i(TAG, "  WARNING: Routing node not found, removed from destinations: " + object);
                    }

                    // The corrected list holds only routable destinations, in request order, so
                    // solver indices refer to it. For example, [A,X,B] with X unresolvable becomes
                    // [A,B], and index 1 means B.
                    mCorrectedRouteRequest.removeAllDestinations();
                    mCorrectedRouteRequest.addDestinations(destinationObjects);

                    // If every destination was dropped, the solver is not called and an error is
                    // broadcast instead.
                    if (destinationObjects.size() > 0) {

                        routeParameters.setMDestinations(destinations);

                        routeParameters.setMDestinationsOrder(VMERoutingUtils.getRouteDestinationOrder(mRouteRequest.getRouteDestinationOrder()));
                        routeParameters.setMRequestType(VMERoutingUtils.getRouteRequestType(mRouteRequest.getRequestType()));

                        // Excluded attributes set with module API
                        for (String excludedAttribute : mExcludedAttributes) {
                            routeParameters.getMExcludedAttributes().insert(excludedAttribute);
                        }

                        // Excluded modalities set with module API
                        for (String excludedModality : mExcludedModalities) {
                            routeParameters.getMExcludedModalities().insert(excludedModality);
                        }

                        // Excluded attributes and modalities for an accessible route
                        if (mRouteRequest.isAccessible()) {
                            for (String mAccessibleRouteAttribute : mAppParams.mRoutingParams.mAccessibleRouteAttributes) {
                                routeParameters.getMExcludedAttributes().insert(mAccessibleRouteAttribute);
                            }
                            for (String mAccessibleRouteModality : mAppParams.mRoutingParams.mAccessibleRouteModalities) {
                                routeParameters.getMExcludedModalities().insert(mAccessibleRouteModality);
                            }
                        }

                        // computeRouteDirect returns the route on this queue; validity is checked
                        // in notifyRouteComputed.
                        notifyRouteComputed(mRoutingSolver.computeRouteDirect(routeParameters));
                    } else {
                        postComputeRouteFinishWithError("Route failed: No valid destinations");
                    }

                } else {
                    postComputeRouteFinishWithError("Route failed: Origin not valid \"" + mRouteRequest.getOrigin() + "\"");
                }
            } else {
                postComputeRouteFinishWithError("Route failed: Routing module not available.");
            }
        }

        private void postComputeRouteFinishWithSuccess() {
            // Success carries both the original and the corrected request, plus a new ref pointer
            // built from mRoute.
            mStateMachine.sendBroadcast(new VMEComputeRouteFinishSignal(mRequestId, mRouteRequest, mCorrectedRouteRequest, new VgIRouteRefPtr(mRoute), mCallback));
        }

        /**
         * Errors carry only the original request and the message.
         */
        private void postComputeRouteFinishWithError(String error) {
            mStateMachine.sendBroadcast(new VMEComputeRouteFinishSignal(mRequestId, mRouteRequest, mCallback, error));
        }

        private void notifyRouteComputed(VgIRouteRefPtr routeRefPtr) {
            if (routeRefPtr.isValid()) {
                mRoute = routeRefPtr;

                // For any order other than IN_ORDER, destinations are rebuilt from the route's
                // index vector. Filtered [A,B,C] with indices [2,0,1] becomes [C,A,B], and
                // destinations whose index is absent are dropped.
                if (mCorrectedRouteRequest.getRouteDestinationOrder() != VMEComputeRouteInterface.RouteDestinationsOrder.IN_ORDER) {
                    VgIntVector indexVector = routeRefPtr.getDestinationIndices();

                    List<Object> filteredDestinations = new ArrayList<>(mCorrectedRouteRequest.getDestinations());
                    List<Object> destinationObjects = new LinkedList<>();
                    for (int i = 0; i < indexVector.size(); ++i) {
                        destinationObjects.add(filteredDestinations.get(indexVector.get(i)));
                    }

                    mCorrectedRouteRequest.removeAllDestinations();
                    mCorrectedRouteRequest.addDestinations(destinationObjects);
                }

                postComputeRouteFinishWithSuccess();
            } else {
                // An invalid route clears mRoute to the null pointer and reports an error rather
                // than success.
                mRoute = VgIRouteRefPtr.getNull();
                postComputeRouteFinishWithError("Route failed: Route not available");
            }
        }
    }
}
