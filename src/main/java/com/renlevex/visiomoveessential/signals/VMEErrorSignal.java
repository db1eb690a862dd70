package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * Service to broadcast an error message
 *
 */
@Signal(name = "Error")
public class VMEErrorSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * error message
     */
    public String mMessage;

    //-----------------------------------------------------------------
    // Default constructor
    //-----------------------------------------------------------------
    public VMEErrorSignal() {
    }

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------

    /**
     * Build a VMEErrorSignal signal.
     *
     * @param aMessage the error message
     */
    public VMEErrorSignal(String aMessage) {
        // The no-argument constructor leaves mMessage null. Receivers of this signal may therefore
        // get an error that carries no message.
        mMessage = aMessage;
    }
}
