package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * This signal is used to enable or disable the compass overlay.
 *
 */
@Signal(name = "CompassRequest")
public class VMECompassRequestSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------

    /**
     * Indicates if the compass should be enabled or not.
     */
    public boolean mEnable;

    //-----------------------------------------------------------------
    // Default constructor
    //-----------------------------------------------------------------
    public VMECompassRequestSignal() {
    }

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------

    /**
     * Build a VMECompassRequestSignal signal.
     *
     * @param aEnable  indicates if the compass should be enabled or not
     */
    public VMECompassRequestSignal(boolean aEnable) {
        // The no-argument constructor leaves mEnable false. A request built that way therefore
        // asks for the compass overlay to be disabled, unless the field is set afterwards.
        mEnable = aEnable;
    }
}
