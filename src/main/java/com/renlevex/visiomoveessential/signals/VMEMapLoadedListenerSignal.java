/*
 * Broadcasts a map-loaded listener reference to other components in a named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEMapLoadedListener;

/**
 * Signal to broadcast a reference to a {@link VMEMapLoadedListener}.
 *
 */
@Signal(name = VMEMapLoadedListenerSignal.SIGNAL_NAME)
public class VMEMapLoadedListenerSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "MapLoadedListener";
    /**
     * Listener that receivers of this signal pick up; stored as passed, null included.
     */
    public VMEMapLoadedListener mMapLoadedListener;

    public VMEMapLoadedListenerSignal(final VMEMapLoadedListener mapLoadedListener) {
        mMapLoadedListener = mapLoadedListener;
    }
}
