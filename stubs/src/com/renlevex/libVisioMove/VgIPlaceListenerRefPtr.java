package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIPlaceListenerRefPtr. */
public class VgIPlaceListenerRefPtr extends VgRefPtrBase {
  protected VgIPlaceListenerRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIPlaceListenerRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIPlaceListenerRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIPlaceListenerRefPtr getNull() {
    return new VgIPlaceListenerRefPtr((Object) null);
  }
}
