/*
 * Carries a compass reading as a private copy of the raw value array, plus a heading taken from
 * the first element and wrapped into 0 to 360. The no-argument constructor leaves mData null and
 * mDirection at 0.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 *
 * Service to broadcast compass heading value
 *
 */

@Signal(name = "CompassData")
public class VMECompassDataSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public members
    //-----------------------------------------------------------------
    /**
     * heading
     */
    public float mDirection;

    /**
     * direction data
     */
    public double[] mData;

    //-----------------------------------------------------------------
    // Default constructor
    //-----------------------------------------------------------------
    public VMECompassDataSignal() {

    }

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMECompassDataSignal(double[] data) {
        // Copying into a fresh array keeps later changes to the caller's array out of this signal.
        // A null array throws a NullPointerException here.
        mData = new double[data.length];

        System.arraycopy(data, 0, mData, 0, data.length);

        // Only element 0 feeds the heading. An empty array throws an
        // ArrayIndexOutOfBoundsException on this line.
        mDirection = (float) mData[0];

        // Normalize the heading into [0, 360]
        while (mDirection < 0.0f) {
            // Example: -90 becomes 270 after one pass, and -450 takes two passes to reach the same
            // 270.
            mDirection += 360.0f;
        }
        while (mDirection > 360.0f) {
            // Example: 725 becomes 365 and then 5. Exactly 360 stays as is because the test is
            // strictly greater than.
            mDirection -= 360.0f;
        }
    }
}
