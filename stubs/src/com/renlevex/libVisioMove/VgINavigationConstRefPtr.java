package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationConstRefPtr. */
public class VgINavigationConstRefPtr extends VgRefPtrBase {
  protected VgINavigationConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgINavigationConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgINavigationConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgINavigationConstRefPtr getNull() {
    return new VgINavigationConstRefPtr((Object) null);
  }
}
