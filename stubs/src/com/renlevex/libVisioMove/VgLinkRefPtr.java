package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLinkRefPtr. */
public class VgLinkRefPtr extends VgRefPtrBase {
  protected VgLinkRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLinkRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLinkRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLinkRefPtr getNull() {
    return new VgLinkRefPtr((Object) null);
  }
}
