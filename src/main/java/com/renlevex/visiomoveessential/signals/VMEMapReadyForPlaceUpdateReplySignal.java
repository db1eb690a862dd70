package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Event signal to notify the Views to Require the data to be updated. This take the answer
 * (See VMEMapReadyForPlaceUpdateSignal for the first half)
 *
 */
@Signal(name = VMEMapReadyForPlaceUpdateReplySignal.SIGNAL_NAME)
public class VMEMapReadyForPlaceUpdateReplySignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "MapReadyForPlaceUpdateReply";
}
