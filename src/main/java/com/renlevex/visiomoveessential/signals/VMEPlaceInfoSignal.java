/*
 * Carries a place id and a position together in a named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPosition;

/**
 * Signal requesting place data.
 *
 */
@Signal(name = VMEPlaceInfoSignal.SIGNAL_NAME)
public class VMEPlaceInfoSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceInfo";
    /**
     * Stored as passed; the field is spelled mPlaceID here, unlike mPlaceId in the request signal.
     */
    public String mPlaceID;
    public VMEPosition mPosition;

    public VMEPlaceInfoSignal(final String placeID, final VMEPosition position) {
        mPlaceID = placeID;
        mPosition = position;
    }
}
