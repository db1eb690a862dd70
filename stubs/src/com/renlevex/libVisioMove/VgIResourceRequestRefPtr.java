package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIResourceRequestRefPtr. */
public class VgIResourceRequestRefPtr extends VgRefPtrBase {
  protected VgIResourceRequestRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIResourceRequestRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIResourceRequestRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIResourceRequestRefPtr getNull() {
    return new VgIResourceRequestRefPtr((Object) null);
  }
}
