package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * Service to broadcast when a frame is drawn
 *
 */

@Signal(name = "FrameDrawn")
public class VMEFrameDrawnSignal extends AbstractSignal {
    /**
     * Default constructor.
     */
    public VMEFrameDrawnSignal() {

    }
}
