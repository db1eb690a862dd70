/*
 * Wraps one VMEInitFloorListener in an InitFloorListener signal. The only constructor takes the
 * listener, so the field is set from the start unless null is passed.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEInitFloorListener;

/**
 *
 * Init Floor Listener
 *
 */
@Signal(name = "InitFloorListener")
public class VMEInitFloorListenerSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public attributes
    //-----------------------------------------------------------------
    public VMEInitFloorListener mInitFloorListener;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMEInitFloorListenerSignal(final VMEInitFloorListener aInitFloorListener) {
        // The reference is stored without a copy or a check. Because the field is public, a
        // receiver can read it or swap it for another listener.
        mInitFloorListener = aInitFloorListener;
    }
}
