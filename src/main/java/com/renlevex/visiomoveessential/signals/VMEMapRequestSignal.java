package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal used to request the loading of a Map.
 *
 */
@Signal(name = VMEMapRequestSignal.SIGNAL_NAME)
public class VMEMapRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "MapRequest";
}
