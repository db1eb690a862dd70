package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgIRouteConverterType. */
public enum VgIRouteConverterType {
  eRouteConverterGeometry;

  public final int swigValue() {
    return ordinal();
  }

  public static VgIRouteConverterType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
