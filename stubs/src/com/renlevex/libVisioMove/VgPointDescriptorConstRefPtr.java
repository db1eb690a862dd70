package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgPointDescriptorConstRefPtr. */
public class VgPointDescriptorConstRefPtr extends VgRefPtrBase {
  protected VgPointDescriptorConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgPointDescriptorConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgPointDescriptorConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgPointDescriptorConstRefPtr getNull() {
    return new VgPointDescriptorConstRefPtr((Object) null);
  }
}
