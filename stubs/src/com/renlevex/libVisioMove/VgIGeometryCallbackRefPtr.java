package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIGeometryCallbackRefPtr. */
public class VgIGeometryCallbackRefPtr extends VgRefPtrBase {
  protected VgIGeometryCallbackRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIGeometryCallbackRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIGeometryCallbackRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIGeometryCallbackRefPtr getNull() {
    return new VgIGeometryCallbackRefPtr((Object) null);
  }
}
