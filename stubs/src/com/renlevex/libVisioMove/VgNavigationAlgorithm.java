package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgNavigationAlgorithm. */
public enum VgNavigationAlgorithm {
  eNavigationAlgorithmAuto;

  public final int swigValue() {
    return ordinal();
  }

  public static VgNavigationAlgorithm swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
