package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal used to request enabling/disabling of the Location Tracker.
 *
 */
@Signal(name = VMELocationTrackerRequestSignal.SIGNAL_NAME)
public class VMELocationTrackerRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "LocationTrackerRequest";
    /**
     * True asks for the tracker to be enabled and false asks for it to be disabled. This signal
     * only carries the request.
     */
    public boolean mEnable;

    public VMELocationTrackerRequestSignal(final boolean enable) {
        mEnable = enable;
    }
}
