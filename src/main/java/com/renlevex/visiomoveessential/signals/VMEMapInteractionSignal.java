package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal Received on each Map interaction.
 *
 */
@Signal(name = VMEMapInteractionSignal.SIGNAL_NAME)
public class VMEMapInteractionSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "MapInteraction";
}
