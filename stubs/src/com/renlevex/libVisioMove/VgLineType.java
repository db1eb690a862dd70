package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgLineType. */
public enum VgLineType {
  eGeometryConstantSize;

  public final int swigValue() {
    return ordinal();
  }

  public static VgLineType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
