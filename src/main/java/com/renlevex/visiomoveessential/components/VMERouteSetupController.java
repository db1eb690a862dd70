/*
 * Decides whether a route setup request can be computed at once or must go through the route setup
 * view, and reports the outcome to whoever asked. RouteSetupRequestHandler records the requester's
 * id. If a location fix has arrived and the request has no origin, it fills in the current
 * position and broadcasts a compute request; otherwise it opens the setup view. Finish signals
 * addressed to this component, whether from computation or from the view, become a setup-finish
 * signal for the stored requester.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteFinishSignal;
import com.renlevex.visiomoveessential.signals.VMEComputeRouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupFinishSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupRequestSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupViewFinishSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupViewRequestSignal;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMERouteSetupController extends VgAfComponent
{
    /**
     * Current Location
     **/
    private VMELocation mLocation;

    /**
     * Receiver ID
     **/
    private UUID mReceiverId;

    /**
     * VMERouteSetupController constructor
     *
     * @param stateMachine VgAfStateMachine
     * @param controllerConfig JSON configuration for the component
     * @throws JSONException JSON exception
     */
    public VMERouteSetupController(final VgAfStateMachine stateMachine, final JSONObject controllerConfig) throws JSONException
    {
        super(stateMachine, controllerConfig);
    }

    /**
     * Location data handler
     */
    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal>
    {
        @Override
        public void handleSignal(final VMELocationDataSignal locationDataSignal)
        {
            // Latest fix, possibly null; it is read only when a setup request arrives.
            mLocation = locationDataSignal.mLocation;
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
            // Only results of compute requests sent with this component's mId are handled here.
            if ((routeFinishSignal.mReceiverId != null) && (routeFinishSignal.mReceiverId.equals(mId)))
            {
                if ((routeFinishSignal.mRoute != null) && (routeFinishSignal.mRoute.isValid()))
                {
                    //The route was successfully computed.
                    final VMERouteSetupFinishSignal routeFinishSetupSignal = new VMERouteSetupFinishSignal(mReceiverId, routeFinishSignal.mOriginalRouteRequest, routeFinishSignal.mRoute);
                    // On success the requester recorded in mReceiverId gets the route together
                    // with the request as it was sent.
                    mStateMachine.sendBroadcast(routeFinishSetupSignal);
                }
                else
                {
                    //An error occurred, just open the view and display request again.
                    final VMERouteSetupViewRequestSignal routeSetupViewSignal = new VMERouteSetupViewRequestSignal(mId, routeFinishSignal.mOriginalRouteRequest);
                    // On failure the setup view is opened again with the same request. Its answer
                    // comes back through RouteSetupViewFinishHandler.
                    mStateMachine.sendBroadcast(routeSetupViewSignal);
                }
            }
        }
    }

    /**
     * Acknowledge handler + Save data
     */
    @SignalHandler(signal = VMERouteSetupViewFinishSignal.class)
    public class RouteSetupViewFinishHandler extends VgAfSignalHandler<VMERouteSetupViewFinishSignal>
    {
        @Override
        public void handleSignal(final VMERouteSetupViewFinishSignal routeSetupViewFinishSignal)
        {
            if ((routeSetupViewFinishSignal.mReceiverId != null) && (routeSetupViewFinishSignal.mReceiverId.equals(mId)))
            {
                //We received the return signal from the RouteSetupView
                //we must just forward the signal.
                final VMERouteSetupFinishSignal routeFinishSetupSignal = new VMERouteSetupFinishSignal(mReceiverId, routeSetupViewFinishSignal.mRouteRequest, routeSetupViewFinishSignal.mRoute);
                // The view's route and request are relayed as they are to the requester stored in
                // mReceiverId.
                mStateMachine.sendBroadcast(routeFinishSetupSignal);
            }
        }
    }

    @SignalHandler(signal = VMERouteSetupRequestSignal.class)
    public class RouteSetupRequestHandler extends VgAfSignalHandler<VMERouteSetupRequestSignal>
    {
        @Override
        public void handleSignal(final VMERouteSetupRequestSignal routeSetupRequestSignal)
        {
            // Only the latest requester is remembered, and every later finish signal is addressed
            // to it.
            mReceiverId = routeSetupRequestSignal.mReceiverId;
            final VMEComputeRouteInterface.RouteRequest routeRequest = routeSetupRequestSignal.mRouteRequest;
            // The origin is written into the signal's own request object, and the compute request
            // is sent without a callback.
            if ((mLocation != null) && (routeRequest.getOrigin() == null))
            {
                //If the location is available and the origin is empty, then compute route
                //directly.
                routeRequest.setOrigin(mLocation.getPosition());
                final VMEComputeRouteRequestSignal routeSignal = new VMEComputeRouteRequestSignal(mId, routeRequest, null);
                mStateMachine.sendBroadcast(routeSignal);

            }
            else
            {
                //Forward
                final VMERouteSetupViewRequestSignal routeSetupViewSignal = new VMERouteSetupViewRequestSignal(mId, routeRequest);
                // Covers both a missing location and an origin that is already set; the setup view
                // answers under this component's mId.
                mStateMachine.sendBroadcast(routeSetupViewSignal);
            }
        }
    }
}
