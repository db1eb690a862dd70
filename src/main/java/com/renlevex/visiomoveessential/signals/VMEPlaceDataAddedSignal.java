package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPlace;

/**
 * Signal conveying that a new Place has been added in database.
 *
 */
@Signal(name = VMEPlaceDataAddedSignal.SIGNAL_NAME)
public class VMEPlaceDataAddedSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceDataAdded";
    public VMEPlace mPlace;

    /**
     * Holds the added place by reference, so receivers see any later changes to that object.
     */
    public VMEPlaceDataAddedSignal(final VMEPlace place) {
        mPlace = place;
    }
}
