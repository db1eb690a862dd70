package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * Navigation instruction signal
 *
 */

@Signal(name = "Instruction")
public class VMEInstructionSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * Instruction index
     */
    public long mInstructionIndex;

    /**
     * Previous instruction index
     */
    public long mPreviousInstructionIndex;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------

    /**
     * Build a VMEInstructionSignal.
     *
     * @param anInstructionIndex the instruction index
     * @param aPreviousInstructionIndex the previous instruction index
     */
    public VMEInstructionSignal(long anInstructionIndex, long aPreviousInstructionIndex) {
        // The current index comes first in the argument list and the previous index second.
        // Callers must keep that order. The order of the two assignments below has no effect.
        mPreviousInstructionIndex = aPreviousInstructionIndex;
        mInstructionIndex = anInstructionIndex;
    }
}
