package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * The signal that will be used to notify the SmartPark state.
 */
@Signal(name = "Smartpark")
public class VMESmartparkStateSignal extends AbstractSignal {
}
