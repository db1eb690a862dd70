/*
 * Wraps one VMEFilterListener in a FilterListener signal. The only constructor takes the listener,
 * so the field is set from the start unless null is passed.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEFilterListener;

/**
 *
 * Filter Listener
 *
 */
@Signal(name = "FilterListener")
public class VMEFilterListenerSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public attributes
    //-----------------------------------------------------------------
    public VMEFilterListener mFilterListener;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMEFilterListenerSignal(final VMEFilterListener aFilterListener) {
        // The reference is stored without a copy or a check. Because the field is public, a
        // receiver can read it or replace it.
        mFilterListener = aFilterListener;
    }
}
