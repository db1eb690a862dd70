package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgIEventType. */
public enum VgIEventType {
  eTouch;

  public final int swigValue() {
    return ordinal();
  }

  public static VgIEventType swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
