/*
 * Broadcasts a map listener together with the map view it is tied to, pairing the two in one named
 * signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEMapListener;

/**
 * Signal to broadcast a reference to a {@link VMEMapListener}.
 *
 */
@Signal(name = VMEMapListenerSignal.SIGNAL_NAME)
public class VMEMapListenerSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "MapListener";
    /**
     * View the listener relates to; kept beside the listener so a receiver knows which map it is
     * for.
     */
    public VMEMapView mMapView;
    public VMEMapListener mMapListener;

    /**
     * Stores both references as given, with no null check on either.
     */
    public VMEMapListenerSignal(final VMEMapView mapView, final VMEMapListener mapListener) {
        mMapView = mapView;
        mMapListener = mapListener;
    }
}
