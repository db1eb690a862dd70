/*
 * Wraps one location value in a named signal so it can be broadcast to listeners of location data.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMELocation;

/**
 * Signal conveying new location data.
 *
 */
@Signal(name = VMELocationDataSignal.SIGNAL_NAME)
public class VMELocationDataSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "LocationData";
    public VMELocation mLocation;

    /**
     * Stores the reference as passed, with no null check.
     */
    public VMELocationDataSignal(final VMELocation location) {
        mLocation = location;
    }
}
