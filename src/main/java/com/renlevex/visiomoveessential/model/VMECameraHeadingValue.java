/*
 * CameraHeading subtype holding a float heading fixed at construction, with only a getter.
 */
package com.renlevex.visiomoveessential.model;

import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;

public class VMECameraHeadingValue extends VMEMapInterface.CameraHeading {
    private float mHeading;

    public VMECameraHeadingValue(float heading) {
        mHeading = heading;
    }

    public float getHeading() {
        return mHeading;
    }
}
