/*
 * Watches the user's position during route guidance and, when they stray too far from the path,
 * sends a new compute request from the current position to the destinations not yet passed. Signal
 * handlers fill shared state: parameters, surface view, route and request, navigation object,
 * passed-waypoint indices and whether the state is ROUTE. Each location fix is queued onto the
 * surface view with queueEvent, and the recompute check runs there under the component's lock. The
 * waiting flag blocks further recomputes until a navigation signal arrives, or until a compute for
 * this component finishes without a valid route.
 */
package com.renlevex.visiomoveessential.components;

import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.libVisioMove.VgINavigationInstructionConstRefPtr;
import com.renlevex.libVisioMove.VgINavigationRefPtr;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.libVisioMove.VgManeuverType;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteFinishSignal;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEInstructionSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;
import com.renlevex.visiomoveessential.utils.VMENavigationUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMERouteController extends VgAfComponent
{
    // Log tag
    private final static String TAG = BuildConfig.DEBUG ? "VMERouteController" : "VisioMoveEssential";
    // Debug mode
    private final static boolean DEBUG = false;

    /**
     * Route instance
     */
    private VgIRouteRefPtr mRoute;
    /**
     * Route request instance
     **/
    private VMEComputeRouteInterface.RouteRequest mRouteRequest;
    /**
     * Navigation instance
     **/
    private VgINavigationRefPtr mVgNavigation;
    /**
     * Surface view instance
     **/
    private VMESurfaceView mVgSurfaceView;
    /**
     * Waiting for navigation or not
     **/
    private boolean mIsWaitingForNavigation = true;
    /**
     * Parameters for the application
     */
    private VMEAppParams mAppParams;

    /**
     * Recompute when lost in state enabled.
     **/
    private boolean mIsRecomputeRouteForStateEnabled = false;

    /**
     * Passed with every recompute request. Its failure method is empty because
     * ComputeRouteFinishHandler reacts to the finish signal instead. Its finish method returns
     * true without choosing among the results.
     */
    private VMEComputeRouteInterface.ComputeRouteCallback mRouteCallback = new VMEComputeRouteInterface.ComputeRouteCallback()
    {
        @Override
        public void computeRouteDidFail(final VMEMapView view, final VMEComputeRouteInterface.RouteRequest request, final String errorMessage)
        { }

        @Override
        public boolean computeRouteDidFinish(final VMEMapView view, final VMEComputeRouteInterface.RouteRequest request, final VMEComputeRouteInterface.RouteResult result)
        {
            // We don't have to return a specific Route.
            return true;
        }
    };

    /** Passed waypoints indices. */
    private List<Object> mPassedDestinationIndices = new LinkedList<Object>();

    /**
     * Constructor
     *
     * @param stateMachine        The state machine linked to this component
     * @param controllerConfig    Controller's configuration
     *
     * @throws JSONException
     */
    public VMERouteController(final VgAfStateMachine stateMachine, final JSONObject controllerConfig) throws JSONException
    {
        super(stateMachine, controllerConfig);
    }

    /**
     * Drops the held route and navigation. Navigation is set to the library's null reference
     * rather than Java null, so later isValid() checks see an invalid pointer.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        mRoute = null;
        setNavigation(VgINavigationRefPtr.getNull());
    }

    /**
     * Synchronized so this assignment cannot interleave with
     * requestRecomputeRouteIfLostInThreadGL, which reads mRouteRequest from the surface view's
     * queue under the same lock.
     */
    private synchronized void setRouteRequest(final VMEComputeRouteInterface.RouteRequest routeRequest)
    {
        mRouteRequest = routeRequest;
    }

    /**
     * Shares the component lock with the recompute check, which reads mVgNavigation and calls its
     * isValid() and getDistanceFromRoute().
     */
    private synchronized void setNavigation(final VgINavigationRefPtr navigation)
    {
        mVgNavigation = navigation;
    }

    /**
     * If recompute when lost is enabled, recompute
     * the route if the user is too far away from the path.
     *
     * @param location  current location
     */
    private synchronized void requestRecomputeRouteIfLostInThreadGL(final VMELocation location)
    {
        // test mRouteRequest and mVgNavigation and check that a route request/navigation is not running
        if ((null != mRouteRequest) && (null != mVgNavigation) && mVgNavigation.isValid() &&
            (null != mRouteRequest) && (!mIsWaitingForNavigation) && (mIsRecomputeRouteForStateEnabled))
        {
            // Compute distance from route
            final double distanceFromRoute = mVgNavigation.getDistanceFromRoute();

            // Compute a new route
            if ((0 != mAppParams.mRoutingParams.mRecomputeWhenLostDistance) &&
                (distanceFromRoute > mAppParams.mRoutingParams.mRecomputeWhenLostDistance) &&
                (location.getAccuracy() < mAppParams.mRoutingParams.mRecomputeWhenLostDistance))
            {
                // We are waiting for navigation to be refreshed
                mIsWaitingForNavigation = true;

                // Update origin
                mRouteRequest.setOrigin(location.getPosition());

                // Update destinations by removing passed destinations
                final List<Object> destinations = new LinkedList<Object>();
                // Keeps, in their original order, the destinations whose index is not in
                // mPassedDestinationIndices. i is a long, so it autoboxes to Long and matches the
                // Long values that InstructionHandler stores. Example: destinations [A, B, C] with
                // passed indices {0} become [B, C].
                for (long i = 0, l = mRouteRequest.getDestinations().size(); i < l; ++i)
                {
                    if (!mPassedDestinationIndices.contains(i))
                    {
                        destinations.add(mRouteRequest.getDestinations().get((int) i));
                    }
                }
                // The stored request object is rewritten in place, so mRouteRequest itself now
                // holds the new origin and only the remaining destinations.
                mRouteRequest.removeAllDestinations();
                mRouteRequest.addDestinations(destinations);


                // Send Compute Route Request Signal
                final VMEComputeRouteRequestSignal routeSignal = new VMEComputeRouteRequestSignal(mId, mRouteRequest, mRouteCallback);
                // The signal carries mId, so ComputeRouteFinishHandler here recognises the
                // matching finish signal. mIsWaitingForNavigation, set just above, stays true
                // until then.
                mStateMachine.sendBroadcast(routeSignal);
            }
        }
    }

    /**
     * Location data handler
     */
    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal>
    {
        /**
         * Each fix triggers the recompute check. It fires only when all of these hold: a request
         * and a valid navigation exist, no recompute is pending, the state is ROUTE, the lost
         * distance is non-zero, and the fix is both farther off the route than that distance and
         * more accurate than it. Example: with a distance of 10, being 15 off with accuracy 5
         * recomputes, while accuracy 12, or being 8 off, does not.
         */
        @Override
        public void handleSignal(final VMELocationDataSignal locationDataSignal)
        {
            if (locationDataSignal.mLocation != null)
            {
                // A new VMELocation built from the signal's location is handed to the queued task.
                // mVgSurfaceView must already have been set by MapLoadedHandler when the first
                // non-null fix arrives.
                final VMELocation lLocationFinal = new VMELocation(locationDataSignal.mLocation);
                mVgSurfaceView.queueEvent(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Runs later, on the surface view's event queue, inside the synchronized
                        // method.
                        requestRecomputeRouteIfLostInThreadGL(lLocationFinal);
                    }
                });
            }
        }
    }

    /**
     * State Handler
     */
    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal>
    {
        @Override
        public void handleSignal(final VgAfStateSignal stateSignal)
        {
            // Recompute-when-lost is enabled only while the new state is ROUTE; any other state
            // turns it off.
            mIsRecomputeRouteForStateEnabled = (stateSignal.mNewState == VMEState.ROUTE);
        }
    }

    /**
     * Acknowledge handler + Save data
     */
    @SignalHandler(signal = VMEComputeRouteFinishSignal.class)
    public class ComputeRouteFinishHandler extends VgAfSignalHandler<VMEComputeRouteFinishSignal>
    {
        @Override
        public void handleSignal(final VMEComputeRouteFinishSignal routeFinishSignal)
        {
            // Finish signals for requests sent by other components are ignored; a match means the
            // request was sent with this component's mId.
            if ((routeFinishSignal.mReceiverId != null) && (routeFinishSignal.mReceiverId.equals(mId)))
            {
                // A valid route is rebroadcast as a route request, the signal RouteRequestHandler
                // stores, and the waiting flag stays set until navigation arrives. Otherwise the
                // flag is cleared so the next location fix may try again.
                if ((routeFinishSignal.mRoute != null) && (routeFinishSignal.mRoute.isValid()))
                {
                    // Send Route Request Signal
                    final VMERouteRequestSignal routeSignal = new VMERouteRequestSignal(routeFinishSignal.mOriginalRouteRequest, routeFinishSignal.mRoute);
                    mStateMachine.sendBroadcast(routeSignal);
                }
                else
                {
                    // We are no longer waiting for navigation
                    mIsWaitingForNavigation = false;
                }
            }
        }
    }

    @SignalHandler(signal = VMERouteRequestSignal.class)
    public class RouteRequestHandler extends VgAfSignalHandler<VMERouteRequestSignal>
    {
        @Override
        public void handleSignal(final VMERouteRequestSignal routeRequestSignal)
        {
            // Keeps the latest route and request, so a later recompute starts from whatever
            // request was last routed.
            mRoute = routeRequestSignal.mRoute;
            setRouteRequest(routeRequestSignal.mRouteRequest);
        }
    }

    @SignalHandler(signal = VMENavigationSignal.class)
    public class NavigationHandler extends VgAfSignalHandler<VMENavigationSignal>
    {
        @Override
        public void handleSignal(final VMENavigationSignal routeRequestSignal)
        {
            // A new navigation ends the wait started by a recompute, so the lost-route check runs
            // again on the next fix.
            setNavigation(routeRequestSignal.mVgNavigation);
            mIsWaitingForNavigation = false;
        }
    }

    @SignalHandler(signal = VMEMapRequestSignal.class)
    public class MapRequestHandler extends VgAfSignalHandler<VMEMapRequestSignal>
    {
        @Override
        public void handleSignal(final VMEMapRequestSignal mapRequestSignal)
        {
            // Returning to the map drops route, request and navigation, so the recompute check
            // fails its null and isValid tests until a new route is set.
            mRoute = null;
            setRouteRequest(null);
            setNavigation(VgINavigationRefPtr.getNull());
        }
    }

    /**
     * Parameters loaded handler
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal>
    {
        @Override
        public void handleSignal(final VMEParametersLoadedSignal parametersLoadedSignal)
        {
            // The recompute distance test reads mAppParams.mRoutingParams, so this must have
            // arrived before that test is reached.
            mAppParams = parametersLoadedSignal.mAppParams;
        }
    }

    /**
     * Map Loaded handler
     */
    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal>
    {
        @Override
        public void handleSignal(final VMEMapLoadedSignal mapLoadedSignal)
        {
            // This surface view's queueEvent is where LocationDataHandler sends each recompute
            // check.
            mVgSurfaceView = mapLoadedSignal.mVgSurfaceView;
        }
    }

    /** Instruction handler */
    @SignalHandler(signal = VMEInstructionSignal.class)
    public class InstructionHandler extends VgAfSignalHandler<VMEInstructionSignal>
    {
        @Override
        public void handleSignal(final VMEInstructionSignal somSignal)
        {
            // Rebuilt from scratch on each instruction signal. Every valid instruction at or
            // before the current index whose corrected maneuver type is a waypoint adds its
            // destination index. Example: at index 5, with waypoints at instructions 2 and 7, only
            // instruction 2's destination index is recorded.
            mPassedDestinationIndices.clear();
            if ((null != mVgNavigation) && (mVgNavigation.isValid()))
            {
                //  Update passed waypoint
                for (long i = 0; i < mVgNavigation.getNumInstructions(); ++i)
                {
                    final VgINavigationInstructionConstRefPtr instruction = mVgNavigation.getInstruction(i);
                    if ((null != instruction) && (instruction.isValid()))
                    {
                        if ((i <= somSignal.mInstructionIndex) && (VMENavigationUtils.correctManeuverType(mVgNavigation, (int) i) == VgManeuverType.eVgManeuverTypeWaypoint))
                        {
                            // Stored as Long so that the contains() call with a long index in the
                            // recompute filter finds it.
                            mPassedDestinationIndices.add(Long.valueOf(instruction.getDestinationIndex()));
                        }
                    }
                }
            }
            // DEBUG is a constant false, so this logging runs only if that constant is changed.
            if (DEBUG)
            {
                Log.i(TAG, "Passed waypoints: " + String.valueOf(mPassedDestinationIndices));
            }
        }
    }
}
