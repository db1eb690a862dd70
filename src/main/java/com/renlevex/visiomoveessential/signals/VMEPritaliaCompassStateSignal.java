package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPritaliaCompassState;

/**
 * The signal that will be used to notify the compass view.
 */
@Signal(name = "PritaliaCompassState")
public class VMEPritaliaCompassStateSignal extends AbstractSignal {
    /**
     * Null unless the state constructor was used; receivers must expect a signal that carries no
     * state.
     */
    public VMEPritaliaCompassState mCompassState = null;

    public VMEPritaliaCompassStateSignal() {}

    public VMEPritaliaCompassStateSignal(VMEPritaliaCompassState state) {
        mCompassState = state;
    }
}
