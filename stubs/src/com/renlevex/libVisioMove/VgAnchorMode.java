package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgAnchorMode. */
public enum VgAnchorMode {
  eVgTopLeft,
  eVgTopCenter,
  eVgTopRight,
  eVgCenterLeft,
  eVgCenter,
  eVgCenterRight,
  eVgBottomLeft,
  eVgBottomCenter,
  eVgBottomRight;

  public final int swigValue() {
    return ordinal();
  }

  public static VgAnchorMode swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
