package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIResourceCallbackRefPtr. */
public class VgIResourceCallbackRefPtr extends VgRefPtrBase {
  protected VgIResourceCallbackRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIResourceCallbackRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIResourceCallbackRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIResourceCallbackRefPtr getNull() {
    return new VgIResourceCallbackRefPtr((Object) null);
  }
}
