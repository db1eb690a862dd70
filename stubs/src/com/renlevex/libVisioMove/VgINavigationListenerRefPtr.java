package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationListenerRefPtr. */
public class VgINavigationListenerRefPtr extends VgRefPtrBase {
  protected VgINavigationListenerRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgINavigationListenerRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgINavigationListenerRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgINavigationListenerRefPtr getNull() {
    return new VgINavigationListenerRefPtr((Object) null);
  }
}
