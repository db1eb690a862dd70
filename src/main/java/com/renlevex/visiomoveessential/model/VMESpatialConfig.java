/*
 * A plain holder with public fields pairing an ID and a VgPosition with visibility and animation
 * flags.
 */
package com.renlevex.visiomoveessential.model;

import com.renlevex.libVisioMove.VgPosition;

public class VMESpatialConfig {
    public String mId;
    public VgPosition mPosition;
    public boolean mVisible;
    public boolean mAnimated;
}
