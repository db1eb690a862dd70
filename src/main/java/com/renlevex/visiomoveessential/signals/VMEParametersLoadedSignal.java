/*
 * Publishes the loaded app parameters, venue layout and theme together, under the name held in TAG
 * rather than a SIGNAL_NAME constant.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;

/**
 * Signal conveying the reference to Parameters.
 *
 */
@Signal(name = VMEParametersLoadedSignal.TAG)
public class VMEParametersLoadedSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String TAG = "ParametersLoaded";
    public VMEAppParams mAppParams;
    public VMEVenueLayout mVenueLayout;
    public VMETheme mTheme;

    /**
     * Leaves all three fields null, so receivers of this empty form must check each before use.
     */
    public VMEParametersLoadedSignal() {
        // Default constructor to be able to send this signal "empty"
    }

    /**
     * Stores the three references as given; any of them may be null.
     */
    public VMEParametersLoadedSignal(final VMEAppParams appParams,
                                     final VMEVenueLayout venueLayout, final VMETheme theme) {
        mAppParams = appParams;
        mVenueLayout = venueLayout;
        mTheme = theme;
    }
}
