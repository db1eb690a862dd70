package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationCallbackRefPtr. */
public class VgINavigationCallbackRefPtr extends VgRefPtrBase {
  protected VgINavigationCallbackRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgINavigationCallbackRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgINavigationCallbackRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgINavigationCallbackRefPtr getNull() {
    return new VgINavigationCallbackRefPtr((Object) null);
  }
}
