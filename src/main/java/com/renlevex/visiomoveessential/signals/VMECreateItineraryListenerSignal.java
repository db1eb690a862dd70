/*
 * Wraps one VMECreateItineraryListener in a CreateItineraryListener signal so the listener can
 * travel as a signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMECreateItineraryListener;

/**
 *
 * Create Itinerary Listener
 *
 */
@Signal(name = "CreateItineraryListener")
public class VMECreateItineraryListenerSignal extends AbstractSignal {
    /**
     * listener to catch createItinerary response
     */
    public VMECreateItineraryListener mCreateItineraryListener;

    public VMECreateItineraryListenerSignal(final VMECreateItineraryListener aListener) {
        // The listener is stored exactly as passed, null included.
        mCreateItineraryListener = aListener;
    }
}
