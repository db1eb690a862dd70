package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPlace;

/**
 * Signal conveying that a Place has been removed from Map.
 *
 */
@Signal(name = VMEPlaceDataRemovedSignal.SIGNAL_NAME)
public class VMEPlaceDataRemovedSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceDataRemoved";
    public VMEPlace mPlace;

    /**
     * Carries the place that was removed, stored as passed with no null check.
     */
    public VMEPlaceDataRemovedSignal(final VMEPlace place) {
        mPlace = place;
    }
}
