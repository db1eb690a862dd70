/*
 * Hands a ready position utility object to other components in a named signal.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;

/**
 * Signal sent when a {@link VMEPositionUtils} object is ready.
 *
 */
@Signal(name = VMEPositionUtilsReadySignal.SIGNAL_NAME)
public class VMEPositionUtilsReadySignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PositionUtilsReady";
    /**
     * Utility object receivers take from here; stored as passed, null included.
     */
    public VMEPositionUtils mPositionUtils;

    public VMEPositionUtilsReadySignal(final VMEPositionUtils positionUtils) {
        mPositionUtils = positionUtils;
    }
}
