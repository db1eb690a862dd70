package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIAnimationCallbackRefPtr. */
public class VgIAnimationCallbackRefPtr extends VgRefPtrBase {
  protected VgIAnimationCallbackRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIAnimationCallbackRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIAnimationCallbackRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIAnimationCallbackRefPtr getNull() {
    return new VgIAnimationCallbackRefPtr((Object) null);
  }
}
