package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgSRSRefPtr. */
public class VgSRSRefPtr extends VgRefPtrBase {
  protected VgSRSRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgSRSRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgSRSRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgSRSRefPtr getNull() {
    return new VgSRSRefPtr((Object) null);
  }
}
