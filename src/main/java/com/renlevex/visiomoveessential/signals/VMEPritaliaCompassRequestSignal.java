package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPritaliaCompassState;

/**
 * The signal that will be used to notify the compass view.
 */
@Signal(name = "PritaliaCompassRequest")
public class VMEPritaliaCompassRequestSignal extends AbstractSignal {
    /**
     * Stays null when the no-argument constructor is used, so receivers must handle a signal
     * without a state.
     */
    public VMEPritaliaCompassState mCompassState = null;

    public VMEPritaliaCompassRequestSignal() {}

    public VMEPritaliaCompassRequestSignal(VMEPritaliaCompassState state) {
        mCompassState = state;
    }
}
