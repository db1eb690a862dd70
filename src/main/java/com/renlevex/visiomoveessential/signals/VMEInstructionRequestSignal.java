package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * Navigation Instruction request signal
 *
 */

@Signal(name = "InstructionRequest")
public class VMEInstructionRequestSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * Instruction Index
     */
    public long mInstructionIndex;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    /**
     * Build an InstructionRequestSignal.
     *
     * @param aInstructionIndex the instruction index
     */
    public VMEInstructionRequestSignal(long aInstructionIndex) {
        // This is the only constructor, so an index is always supplied. It is stored as a long
        // with no range check.
        mInstructionIndex = aInstructionIndex;
    }
}
