package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Event signal to notify the Views to be updated. This is the first half of the signal. To the map
 * ready for Place Update is first asked to the view, and then if all the views answer that they
 * are ready they will receive the VMEMapReadyForPlaceUpdateReplySignal to enable them to actually
 * require the data update.
 *
 */
@Signal(name = VMEMapReadyForPlaceUpdateSignal.SIGNAL_NAME)
public class VMEMapReadyForPlaceUpdateSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "MapReadyForPlaceUpdate";
}
