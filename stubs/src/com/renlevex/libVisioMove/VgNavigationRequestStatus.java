package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgNavigationRequestStatus. */
public enum VgNavigationRequestStatus {
  eSuccess,
  eFailed;

  public final int swigValue() {
    return ordinal();
  }

  public static VgNavigationRequestStatus swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
