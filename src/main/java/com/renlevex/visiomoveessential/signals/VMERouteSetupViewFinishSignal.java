/*
 * Reports the end of route editing to a receiver, either with a request, route and derived result,
 * or with only the receiver id. The request and result are final, so they are fixed once a
 * constructor runs.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

import java.util.UUID;

/**
 * Event to notify that the editor is completed.
 *
 */
@Signal(name = VMERouteSetupViewFinishSignal.SIGNAL_NAME)
public class VMERouteSetupViewFinishSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "RouteSetupViewFinish";
    public UUID mReceiverId;
    public final VMEComputeRouteInterface.RouteRequest mRouteRequest;
    public VgIRouteRefPtr mRoute;
    /**
     * Built from the request and route in the full constructor, null otherwise.
     */
    public final VMEComputeRouteInterface.RouteResult mRouteResult;

    public VMERouteSetupViewFinishSignal(final UUID receiverId,
                                         final VMEComputeRouteInterface.RouteRequest routeRequest,
                                         final VgIRouteRefPtr route) {
        mReceiverId = receiverId;
        mRouteRequest = routeRequest;
        mRoute = route;
        // Destinations come from the request, duration and length from the route; a null request
        // or route throws NullPointerException here.
        mRouteResult = new VMEComputeRouteInterface.RouteResult(mRouteRequest.getDestinations(),
                mRoute.getDuration(),
                mRoute.getLength());
    }

    /**
     * Builds the signal with no route, leaving request, route and result null, so receivers must
     * check mRouteResult before reading it.
     */
    public VMERouteSetupViewFinishSignal(final UUID receiverId) {
        mReceiverId = receiverId;
        mRouteRequest = null;
        mRoute = null;
        mRouteResult = null;
    }
}
