package com.telmeno.naosdk.api;

/**
 * Called by the engine when a sensor that it needs is off or uncalibrated.
 */
public abstract class ISensorRequestListener {
    public abstract void requiresCompassCalibration();

    public abstract void requiresWifiOn();

    public abstract void requiresBLEOn();

    public abstract void requiresLocationOn();
}
