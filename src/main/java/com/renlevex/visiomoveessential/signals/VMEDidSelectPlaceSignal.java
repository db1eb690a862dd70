package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPosition;

/**
 *
 * DidSelectPlace signal
 *
 */
@Signal(name = "DidSelectPlace")
public class VMEDidSelectPlaceSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * Place ID concerned by the event
     */
    public String mPlaceID;

    /**
     * position of the place touched
     */
    public VMEPosition mPosition;
}
