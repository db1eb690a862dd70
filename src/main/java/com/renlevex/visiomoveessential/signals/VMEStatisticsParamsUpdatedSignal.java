/*
 * Carries a VMEStatisticsParams value through the signal framework under the name
 * "StatisticsParamsUpdated".
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEStatisticsParams;

/**
 * The signal that will be used to notify updated statistics parameters.
 */
@Signal(name = "StatisticsParamsUpdated")
public class VMEStatisticsParamsUpdatedSignal extends AbstractSignal {
    public VMEStatisticsParams mStatisticsParams = null;

    /**
     * With this constructor the payload field stays null until a receiver or sender sets it.
     */
    public VMEStatisticsParamsUpdatedSignal() {}

    public VMEStatisticsParamsUpdatedSignal(VMEStatisticsParams statisticsParams) {
        mStatisticsParams = statisticsParams;
    }
}
