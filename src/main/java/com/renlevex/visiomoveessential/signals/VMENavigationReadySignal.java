package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal used to notify the application that the navigation is computed and can be started.
 *
 */
@Signal(name = VMENavigationReadySignal.SIGNAL_NAME)
public class VMENavigationReadySignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "NavigationReady";
}
