/*
 * Gathers what a route computation needs into one ComputeRouteRequest signal: who asked (a UUID
 * receiver id), what to compute (a RouteRequest) and what to call back (a ComputeRouteCallback).
 * The single constructor stores all three.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

import java.util.UUID;

/**
 *
 * ComputeRouteRequest signal
 *
 */
@Signal(name = "ComputeRouteRequest")
public class VMEComputeRouteRequestSignal extends AbstractSignal {

    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * receiver id of the requester
     */
    public UUID mReceiverId;

    /**
     * RouteRequest to compute
     */
    public VMEComputeRouteInterface.RouteRequest mRouteRequest;

    /**
     * callback containing the events to be executed
     */
    public VMEComputeRouteInterface.ComputeRouteCallback mCallback;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMEComputeRouteRequestSignal(final UUID aReceiverId,
                                        VMEComputeRouteInterface.RouteRequest aRouteRequest,
                                        final VMEComputeRouteInterface.ComputeRouteCallback aCallback) {
        // None of the three values is checked, so a null id, request or callback reaches whoever
        // handles the signal unchanged. All three fields are public, so a handler can also read or
        // replace them directly.
        mReceiverId = aReceiverId;
        mRouteRequest = aRouteRequest;
        mCallback = aCallback;
    }
}
