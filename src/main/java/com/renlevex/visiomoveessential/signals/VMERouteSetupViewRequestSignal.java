/*
 * Asks for the route editor to be shown for a receiver, passing the route request to start from.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

import java.util.UUID;

/**
 * Event to notify that the route editor should be shown.
 *
 */
@Signal(name = VMERouteSetupViewRequestSignal.SIGNAL_NAME)
public class VMERouteSetupViewRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "RouteSetupViewRequest";
    /**
     * Identifies which receiver should get the outcome of the editing.
     */
    public UUID mReceiverId;
    public VMEComputeRouteInterface.RouteRequest mRouteRequest;

    /**
     * Both values are stored as given; the request may be null.
     */
    public VMERouteSetupViewRequestSignal(final UUID receiverId,
                                          final VMEComputeRouteInterface.RouteRequest routeRequest) {
        mReceiverId = receiverId;
        mRouteRequest = routeRequest;
    }
}
