package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgSizePolicy. */
public enum VgSizePolicy {
  eVgSizePolicyFitRectangle;

  public final int swigValue() {
    return ordinal();
  }

  public static VgSizePolicy swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
