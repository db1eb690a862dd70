/*
 * Announces a computed route by carrying the request, the engine route and a result summary built
 * from both.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

/**
 * Signal sent when a routing has been requested and a new route is available.
 *
 */
@Signal(name = VMERouteRequestSignal.SIGNAL_NAME)
public class VMERouteRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "RouteRequest";
    /**
     * Request that produced the route; also the source of the result's destinations.
     */
    public VMEComputeRouteInterface.RouteRequest mRouteRequest;
    public VMEComputeRouteInterface.RouteResult mRouteResult;
    public VgIRouteRefPtr mRoute;

    public VMERouteRequestSignal(final VMEComputeRouteInterface.RouteRequest routeRequest,
                                 final VgIRouteRefPtr route) {
        mRouteRequest = routeRequest;
        mRoute = route;
        // The result takes destinations from the request and duration and length from the route,
        // so a null request or route throws NullPointerException here.
        mRouteResult = new VMEComputeRouteInterface.RouteResult(mRouteRequest.getDestinations(),
                mRoute.getDuration(),
                mRoute.getLength());
    }
}
