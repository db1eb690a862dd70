package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal used to request the OnPlaceConsumed event to be emitted onto the Map
 *
 */
@Signal(name = VMEPlaceConsumedMapRequestSignal.SIGNAL_NAME)
public class VMEPlaceConsumedMapRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceConsumedMapRequest";
}
