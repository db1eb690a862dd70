package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationRefPtr. */
public class VgINavigationRefPtr extends VgRefPtrBase {
  protected VgINavigationRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgINavigationRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgINavigationRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgINavigationRefPtr getNull() {
    return new VgINavigationRefPtr((Object) null);
  }
}
