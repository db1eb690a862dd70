package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgOrientationType. */
public enum VgOrientationType {
  eVgOrientationCameraFacing,
  eVgOrientationFixed,
  eVgOrientationFixedModulo180degrees;

  public final int swigValue() {
    return ordinal();
  }

  public static VgOrientationType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
