/*
 * Signal named "State" that the state machine broadcasts at start and on each transition, carrying
 * the old and new state; at start, the old state is null.
 */
package com.renlevex.abaf.runtime;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

import java.io.Serializable;

@Signal(name = "State")
public class VgAfStateSignal extends AbstractSignal
{
    public Serializable mOldState;
    public Serializable mNewState;

    public VgAfStateSignal()
    {
    }

    public VgAfStateSignal(Serializable oldState, Serializable newState)
    {
        mOldState = oldState;
        mNewState = newState;
    }
}
