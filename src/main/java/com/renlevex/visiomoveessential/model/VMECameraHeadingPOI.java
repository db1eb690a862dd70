/*
 * CameraHeading subtype carrying a place id that is set once at construction and only read
 * afterwards.
 */
package com.renlevex.visiomoveessential.model;

import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;

public class VMECameraHeadingPOI extends VMEMapInterface.CameraHeading {
    private String mPlaceID;

    public VMECameraHeadingPOI(String poiID) {
        mPlaceID = poiID;
    }

    public String getPlaceID() {
        return mPlaceID;
    }
}
