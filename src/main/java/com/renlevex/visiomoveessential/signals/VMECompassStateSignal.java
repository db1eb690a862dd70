package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * Indicates the VMECompassManager state (either enable or disable)
 *
 */
@Signal(name = "CompassState")
public class VMECompassStateSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * Indicates if the compass is enabled or not
     */
    public boolean mEnabled;

    //-----------------------------------------------------------------
    // Default constructor
    //-----------------------------------------------------------------
    public VMECompassStateSignal() {
    }

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------

    /**
     * Build a VMECompassStateSignal.
     *
     * @param aEnable indicates if the manager is enable or not
     */
    public VMECompassStateSignal(boolean aEnable) {
        // The parameter aEnable is stored in mEnabled. The no-argument constructor leaves mEnabled
        // false, so a signal built that way reports the manager as disabled.
        mEnabled = aEnable;
    }
}
