package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgIRouteDestinationsOrder. */
public enum VgIRouteDestinationsOrder {
  eInOrder,
  eOptimal,
  eOptimalFinishOnLast,
  eClosest;

  public final int swigValue() {
    return ordinal();
  }

  public static VgIRouteDestinationsOrder swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
