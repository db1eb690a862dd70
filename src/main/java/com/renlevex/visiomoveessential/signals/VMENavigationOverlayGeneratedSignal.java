package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal sent when the navigation overlay is generated and available for map display.
 *
 */
@Signal(name = VMENavigationOverlayGeneratedSignal.SIGNAL_NAME)
public class VMENavigationOverlayGeneratedSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "NavigationOverlayGenerated";
}
