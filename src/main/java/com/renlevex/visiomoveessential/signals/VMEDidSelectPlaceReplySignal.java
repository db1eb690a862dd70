package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEPosition;

/**
 *
 * DidSelectPlaceReply signal
 *
 */
@Signal(name = "DidSelectPlaceReply")
public class VMEDidSelectPlaceReplySignal extends AbstractSignal {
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

    /**
     * indicates if the event should be consumed
     */
    public boolean consumeEvent;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMEDidSelectPlaceReplySignal(String aPlaceID,
                                        VMEPosition aPosition,
                                        boolean aConsumeEvent) {
        // consumeEvent is the only field here without the m prefix. Code that reads the reply must
        // use that exact name.
        mPlaceID = aPlaceID;
        mPosition = aPosition;
        consumeEvent = aConsumeEvent;
    }
}
