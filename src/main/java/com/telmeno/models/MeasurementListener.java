/*
 * Receives each BaseAdvertisement measurement and each change of active state.
 */
package com.telmeno.models;

public interface MeasurementListener {
    public void onMeasurement(BaseAdvertisement m);
    public void onStateChanged(boolean active);
}
