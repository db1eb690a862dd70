/*
 * Reports the location tracker's state as a single boolean inside a named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal conveying the state of the Location Tracker.
 *
 */
@Signal(name = VMELocationTrackerStateSignal.SIGNAL_NAME)
public class VMELocationTrackerStateSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "LocationTrackerState";
    /**
     * True when the tracker is on, false when off; set by the only constructor.
     */
    public boolean mEnabled;

    public VMELocationTrackerStateSignal(final boolean enabled) {
        mEnabled = enabled;
    }
}
