package com.renlevex.visiomoveessential.utils;

import com.renlevex.libVisioMove.VgIRouteDestinationsOrder;
import com.renlevex.libVisioMove.VgIRouteRequestType;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

import java.util.HashMap;

/**
 * This utils class helps to handle computeRoute options.
 */

public class VMERoutingUtils {
    /**
     * Filled once in the static block below. Any RouteDestinationsOrder value not put here makes
     * getRouteDestinationOrder return null.
     */
    private static HashMap<VMEComputeRouteInterface.RouteDestinationsOrder, VgIRouteDestinationsOrder> smRouteDestinationOrder =
            new HashMap<>();

    static {
        smRouteDestinationOrder.put(VMEComputeRouteInterface.RouteDestinationsOrder.CLOSEST,
                VgIRouteDestinationsOrder.eClosest);
        smRouteDestinationOrder.put(VMEComputeRouteInterface.RouteDestinationsOrder.IN_ORDER,
                VgIRouteDestinationsOrder.eInOrder);
        smRouteDestinationOrder.put(VMEComputeRouteInterface.RouteDestinationsOrder.OPTIMAL,
                VgIRouteDestinationsOrder.eOptimal);
        smRouteDestinationOrder.put(VMEComputeRouteInterface.RouteDestinationsOrder.OPTIMAL_FINISH_ON_LAST,
                VgIRouteDestinationsOrder.eOptimalFinishOnLast);
    }

    /**
     * Only FASTEST and SHORTEST are mapped. A request type added to the interface needs an entry
     * here too.
     */
    private static HashMap<VMEComputeRouteInterface.RouteRequestType, VgIRouteRequestType> smRouteRequestType =
            new HashMap<>();

    static {
        smRouteRequestType.put(VMEComputeRouteInterface.RouteRequestType.FASTEST, VgIRouteRequestType.eFastest);
        smRouteRequestType.put(VMEComputeRouteInterface.RouteRequestType.SHORTEST, VgIRouteRequestType.eShortest);
    }

    /**
     * This helps to converts a {@link com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface.RouteDestinationsOrder}
     * to a {@link VgIRouteDestinationsOrder}
     *
     * @param rdo type to convert.
     * @return corresponding type.
     */
    static public VgIRouteDestinationsOrder getRouteDestinationOrder(VMEComputeRouteInterface.RouteDestinationsOrder rdo) {
        // Returns null for a null argument or an unmapped value, since no null key is ever stored.
        return smRouteDestinationOrder.get(rdo);
    }

    /**
     * This helps to converts a {@link com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface.RouteRequestType}
     * to a {@link VgIRouteRequestType}
     *
     * @param rrt type to convert.
     * @return corresponding type.
     */
    static public VgIRouteRequestType getRouteRequestType(VMEComputeRouteInterface.RouteRequestType rrt) {
        // Returns null for a null argument or a request type missing from the map.
        return smRouteRequestType.get(rrt);
    }
}
