package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgGeoReferencedSRSRefPtr. */
public class VgGeoReferencedSRSRefPtr extends VgRefPtrBase {
  protected VgGeoReferencedSRSRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgGeoReferencedSRSRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgGeoReferencedSRSRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgGeoReferencedSRSRefPtr getNull() {
    return new VgGeoReferencedSRSRefPtr((Object) null);
  }
}
