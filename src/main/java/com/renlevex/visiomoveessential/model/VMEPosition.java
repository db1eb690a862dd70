/*
 * A changeable geographic coordinate with altitude and a scene context naming building and floor.
 * The three-argument constructor gives an outdoor scene, whose building and floor are both null.
 * The copy constructor copies the three numbers but shares the scene object with the source.
 */
package com.renlevex.visiomoveessential.model;

public class VMEPosition {
    private double       mLatitude;
    private double       mLongitude;
    private double       mAltitude;
    private VMESceneContext mScene;

    public VMEPosition(final double       latitude,
                       final double       longitude,
                       final double       altitude,
                       final VMESceneContext scene) {
        this.mLatitude  = latitude;
        this.mLongitude = longitude;
        this.mAltitude  = altitude;
        this.mScene     = scene;
    }

    public VMEPosition(final double latitude, final double longitude, final double altitude) {
        this(latitude, longitude, altitude, new VMESceneContext());
    }

    /**
     * The scene is shared, not copied: both positions point at the same VMESceneContext, which has
     * no setters, and setScene on either one replaces only that position's reference.
     */
    public VMEPosition(final VMEPosition pos) {
        this(pos.getLatitude(), pos.getLongitude(), pos.getAltitude(), pos.getScene());
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(final double value) {
        this.mLatitude = value;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(final double value) {
        this.mLongitude = value;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public void setAltitude(final double value) {
        this.mAltitude = value;
    }

    public VMESceneContext getScene() {
        return mScene;
    }

    public void setScene(final VMESceneContext value) {
        this.mScene = value;
    }

    @Override
    public String toString() {
        String val = this.getClass().getSimpleName() + "{";
        val += "lat=" + this.getLatitude() + ", ";
        val += "lon=" + this.getLongitude() + ", ";
        val += "alt=" + this.getAltitude() + ", ";
        // Calls toString on the scene directly, so a position whose scene was set to null throws
        // NullPointerException here; an outdoor position prints as VMEPosition{lat=1.0, lon=2.0,
        // alt=0.0, scene=VMESceneContext{Outside}}.
        val += "scene=" + this.getScene().toString() + "}";
        return val;
    }
}
