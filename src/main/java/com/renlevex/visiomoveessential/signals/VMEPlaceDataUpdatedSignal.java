package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPlace;

/**
 * Signal conveying that a Place has been updated in Map.
 *
 */
@Signal(name = VMEPlaceDataUpdatedSignal.SIGNAL_NAME)
public class VMEPlaceDataUpdatedSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceDataUpdated";
    public VMEPlace mPlace;

    public VMEPlaceDataUpdatedSignal(final VMEPlace place) {
        mPlace = place;
    }

    /**
     * Leaves mPlace null, so receivers must handle an update signal that names no particular
     * place.
     */
    public VMEPlaceDataUpdatedSignal() {

    }
}
