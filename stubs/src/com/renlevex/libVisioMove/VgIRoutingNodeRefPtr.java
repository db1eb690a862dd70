package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIRoutingNodeRefPtr: points to the ID of a place. */
public class VgIRoutingNodeRefPtr extends VgRefPtrBase {
  protected VgIRoutingNodeRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIRoutingNodeRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIRoutingNodeRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIRoutingNodeRefPtr getNull() {
    return new VgIRoutingNodeRefPtr((Object) null);
  }
}
