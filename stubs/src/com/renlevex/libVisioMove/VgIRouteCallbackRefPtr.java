package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIRouteCallbackRefPtr. */
public class VgIRouteCallbackRefPtr extends VgRefPtrBase {
  protected VgIRouteCallbackRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIRouteCallbackRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIRouteCallbackRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIRouteCallbackRefPtr getNull() {
    return new VgIRouteCallbackRefPtr((Object) null);
  }
}
