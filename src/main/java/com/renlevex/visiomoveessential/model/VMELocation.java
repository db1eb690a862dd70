/*
 * Holds a position with a bearing and an accuracy, all changeable through setters. The copy
 * constructor gives the new location its own VMEPosition, so changing the copy's coordinates
 * leaves the source untouched.
 */
package com.renlevex.visiomoveessential.model;

public class VMELocation {
    private VMEPosition mPosition;
    private float       mAccuracy;
    private float       mBearing;

    /**
     * Bearing comes before accuracy in the argument list, the reverse of the field order.
     */
    public VMELocation(final VMEPosition location,
                       final float       bearing,
                       final float       accuracy) {
        this.mPosition = location;
        this.mAccuracy = accuracy;
        this.mBearing  = bearing;
    }

    public VMELocation(final VMELocation loc) {
        this(new VMEPosition(loc.mPosition), loc.mBearing, loc.mAccuracy);
    }

    public VMEPosition getPosition() {
        return mPosition;
    }

    public void setPosition(final VMEPosition value) {
        this.mPosition = value;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(final float value) {
        this.mAccuracy = value;
    }

    public float getBearing() {
        return mBearing;
    }

    public void setBearing(final float value) {
        this.mBearing = value;
    }
}
