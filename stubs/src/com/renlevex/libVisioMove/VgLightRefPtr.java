package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLightRefPtr. */
public class VgLightRefPtr extends VgRefPtrBase {
  protected VgLightRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLightRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLightRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLightRefPtr getNull() {
    return new VgLightRefPtr((Object) null);
  }
}
