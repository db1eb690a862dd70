package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgMarkerType. */
public enum VgMarkerType {
  eMarkerTypeIcon,
  eMarkerTypeText;

  public final int swigValue() {
    return ordinal();
  }

  public static VgMarkerType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
