/*
 * Carries a request for place data, identified by a place id, a position, or both.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPosition;

/**
 * Signal requesting place data.
 *
 */
@Signal(name = VMEPlaceInfoRequestSignal.SIGNAL_NAME)
public class VMEPlaceInfoRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceInfoRequest";
    /**
     * May stay null when the no-argument constructor is used.
     */
    public String mPlaceId;
    public VMEPosition mPosition;

    /**
     * Leaves both the id and the position null.
     */
    public VMEPlaceInfoRequestSignal() {
    }

    public VMEPlaceInfoRequestSignal(final String placeId,
                                     final VMEPosition position) {
        mPlaceId = placeId;
        mPosition = position;
    }
}
