/*
 * Passes a place-info listener reference to other components inside a named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEPlaceInfoListener;

/**
 * Signal conveying a {@link VMEPlaceInfoListener}.
 *
 */
@Signal(name = VMEPlaceInfoListenerSignal.SIGNAL_NAME)
public class VMEPlaceInfoListenerSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceInfoListener";
    /**
     * Listener receivers pick up from the signal; stored as given, null included.
     */
    public VMEPlaceInfoListener mPlaceInfoListener;

    public VMEPlaceInfoListenerSignal(final VMEPlaceInfoListener placeInfoListener) {
        mPlaceInfoListener = placeInfoListener;
    }
}
