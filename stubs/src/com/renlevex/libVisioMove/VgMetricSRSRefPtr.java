package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgMetricSRSRefPtr. */
public class VgMetricSRSRefPtr extends VgRefPtrBase {
  protected VgMetricSRSRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgMetricSRSRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgMetricSRSRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgMetricSRSRefPtr getNull() {
    return new VgMetricSRSRefPtr((Object) null);
  }
}
