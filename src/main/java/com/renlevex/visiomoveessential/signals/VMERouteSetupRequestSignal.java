/*
 * Asks the component that configures routes to set one up for a given receiver, with or without an
 * initial route request.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

import java.util.UUID;

/**
 * Signal sent to request a route configuration to the module responsible of this configuration.
 *
 */
@Signal(name = VMERouteSetupRequestSignal.SIGNAL_NAME)
public class VMERouteSetupRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "RouteSetupRequest";
    public UUID mReceiverId;
    public VMEComputeRouteInterface.RouteRequest mRouteRequest;

    /**
     * Sends the request without a route, leaving mRouteRequest null.
     */
    public VMERouteSetupRequestSignal(final UUID receiverId) {
        mReceiverId = receiverId;
        mRouteRequest = null;
    }

    /**
     * Supplies a route request as a starting point; stored as passed.
     */
    public VMERouteSetupRequestSignal(final UUID receiverId,
                                      final VMEComputeRouteInterface.RouteRequest routeRequest) {
        mReceiverId = receiverId;
        mRouteRequest = routeRequest;
    }
}
