/*
 * Delivers a computed route and its request to the receiver named by an id, in one named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

import java.util.UUID;

/**
 * Signal sent to provide the computed route to a receiver.
 *
 */
@Signal(name = VMERouteSetupFinishSignal.SIGNAL_NAME)
public class VMERouteSetupFinishSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "RouteSetupFinish";
    /**
     * Identifies which receiver the finished route is addressed to.
     */
    public UUID mReceiverId;
    public VgIRouteRefPtr mRoute;
    public VMEComputeRouteInterface.RouteRequest mRouteRequest;

    /**
     * Parameter order is receiver, request, route; all three are stored as given without checks.
     */
    public VMERouteSetupFinishSignal(final UUID receiverId,
                                     final VMEComputeRouteInterface.RouteRequest routeRequest,
                                     final VgIRouteRefPtr route) {
        mReceiverId = receiverId;
        mRoute = route;
        mRouteRequest = routeRequest;
    }
}
