package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgIRouteRequestType. */
public enum VgIRouteRequestType {
  eFastest,
  eShortest;

  public final int swigValue() {
    return ordinal();
  }

  public static VgIRouteRequestType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
