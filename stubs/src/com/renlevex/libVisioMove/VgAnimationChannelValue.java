package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's value of an animation channel. */
public class VgAnimationChannelValue {
  private final float mValue;

  VgAnimationChannelValue(float value) {
    mValue = value;
  }

  public void getFloat(float[] value) {
    value[0] = mValue;
  }
}
