/*
 * Extends VMESpatialConfig with two public fields, mHostedVisible and mLodFactor, and no logic.
 */
package com.renlevex.visiomoveessential.model;

public class VMELayerConfig extends VMESpatialConfig{
    public boolean mHostedVisible;
    public double  mLodFactor;
}
