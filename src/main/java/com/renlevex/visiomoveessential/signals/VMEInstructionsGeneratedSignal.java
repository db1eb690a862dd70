package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * Service to broadcast when the instructions were generated
 *
 */
@Signal(name = "InstructionsGenerated")
public class VMEInstructionsGeneratedSignal extends AbstractSignal {

    /**
     * Default constructor.
     */
    public VMEInstructionsGeneratedSignal() {

    }
}
