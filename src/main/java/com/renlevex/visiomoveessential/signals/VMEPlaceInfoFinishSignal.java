package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal conveying the end of Place Data retrieving.
 *
 */
@Signal(name = VMEPlaceInfoFinishSignal.SIGNAL_NAME)
class VMEPlaceInfoFinishSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceInfoFinish";

    /**
     * Carries no payload; the arrival of the signal is the whole message.
     */
    public VMEPlaceInfoFinishSignal() {
        // Empty constructor
    }
}
