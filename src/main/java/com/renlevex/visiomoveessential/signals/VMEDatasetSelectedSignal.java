package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * DatasetSelected signal
 *
 */
@Signal(name = "DatasetSelected")
public class VMEDatasetSelectedSignal extends AbstractSignal {
}
