package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

import java.util.UUID;

/**
 *
 * LocatePlaceFinish
 *
 */

@Signal(name = "LocatePlaceFinish")
public class VMELocatePlaceFinishSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * Receiver id of lock used in the corresponding @VMELocatePlaceRequestSignal
     */
    public UUID mReceiverId;

    /**
     * PlaceID to focus
     */
    public String mPlaceId;

    //-----------------------------------------------------------------
    // Default constructor
    //-----------------------------------------------------------------

    /**
     * Build a VMELocatePlaceFinishSignal signal.
     */
    public VMELocatePlaceFinishSignal() {}

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------

    /**
     * Build a VMELocatePlaceFinishSignal signal.
     *
     * @param aReceiverId the requester id
     * @param aPlaceId    the place id requested
     */
    public VMELocatePlaceFinishSignal(UUID aReceiverId, String aPlaceId) {
        // A signal built with the no-argument constructor has a null id and a null place. Code
        // that matches a finish to its request by mReceiverId should allow for that case.
        mReceiverId = aReceiverId;
        mPlaceId = aPlaceId;
    }
}
