/*
 * Broadcasts a place listener together with the map view it belongs to, in a named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEPlaceListener;

/**
 * Signal to broadcast a reference to a {@link VMEPlaceListener}.
 *
 */
@Signal(name = VMEPlaceListenerSignal.SIGNAL_NAME)
public class VMEPlaceListenerSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceListener";
    /**
     * Map view the listener is tied to, so receivers know which map it serves.
     */
    public VMEMapView mMapView;
    public VMEPlaceListener mPlaceListener;

    /**
     * Stores both references as given, with no null check.
     */
    public VMEPlaceListenerSignal(final VMEMapView mapView, final VMEPlaceListener placeListener) {
        mMapView = mapView;
        mPlaceListener = placeListener;
    }
}
