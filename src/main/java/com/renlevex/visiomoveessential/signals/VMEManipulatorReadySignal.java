/*
 * Hands a map manipulator reference to other components by carrying it in a named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.components.VMEManipulator;

/**
 * Signal conveying the reference to the Map Manipulator.
 *
 */
@Signal(name = VMEManipulatorReadySignal.SIGNAL_NAME)
public class VMEManipulatorReadySignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "ManipulatorReady";
    /**
     * Receivers take the manipulator from here; it is whatever the sender passed, null included.
     */
    public VMEManipulator mManipulator;

    public VMEManipulatorReadySignal(final VMEManipulator manipulator) {
        mManipulator = manipulator;
    }
}
