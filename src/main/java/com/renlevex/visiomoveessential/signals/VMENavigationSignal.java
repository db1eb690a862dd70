/*
 * Carries the active navigation reference, the route request it came from and an instruction index
 * in one named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.libVisioMove.VgINavigationRefPtr;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

/**
 * Signal used to provide the reference to the active navigation.
 *
 */
@Signal(name = VMENavigationSignal.SIGNAL_NAME)
public class VMENavigationSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "Navigation";
    public VgINavigationRefPtr mVgNavigation;
    public VMEComputeRouteInterface.RouteRequest mRouteRequest;
    /**
     * Instruction position within the navigation, stored as given with no range check.
     */
    public int mInstructionIndex;

    /**
     * Parameter order is navigation, index, request, which differs from the field order above.
     */
    public VMENavigationSignal(final VgINavigationRefPtr vgNavigation,
                               final int instructionIndex,
                               final VMEComputeRouteInterface.RouteRequest routeRequest) {
        mVgNavigation = vgNavigation;
        mInstructionIndex = instructionIndex;
        mRouteRequest = routeRequest;
    }
}
