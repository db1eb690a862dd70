package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgAltitudeMode. */
public enum VgAltitudeMode {
  eAbsolute,
  eRelative;

  public final int swigValue() {
    return ordinal();
  }

  public static VgAltitudeMode swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
