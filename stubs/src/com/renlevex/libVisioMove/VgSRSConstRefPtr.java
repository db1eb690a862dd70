package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgSRSConstRefPtr. */
public class VgSRSConstRefPtr extends VgRefPtrBase {
  protected VgSRSConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgSRSConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgSRSConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgSRSConstRefPtr getNull() {
    return new VgSRSConstRefPtr((Object) null);
  }
}
