package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEStateLocationListener;

/**
 * The signal that will be used to notify state location listener interface.
 */
@Signal(name = "StateLocationListener")
public class VMEStateLocationListenerSignal extends AbstractSignal {
    /**
     * The only constructor takes the listener, but nothing here rejects null, so receivers should
     * check it.
     */
    public VMEStateLocationListener mStateLocationListener = null;

    public VMEStateLocationListenerSignal(VMEStateLocationListener stateLocationListener) {
        mStateLocationListener = stateLocationListener;
    }
}
