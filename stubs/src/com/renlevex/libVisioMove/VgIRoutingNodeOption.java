package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine enum VgIRoutingNodeOption. */
public enum VgIRoutingNodeOption {
  eRoutingNodeOptionsAnyNode,
  eRoutingNodeOptionsOnEdge;

  public final int swigValue() {
    return ordinal();
  }

  public static VgIRoutingNodeOption swigToEnum(int swigValue) {
    return values()[swigValue];
  }
}
