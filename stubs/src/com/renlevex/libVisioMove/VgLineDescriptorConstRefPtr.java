package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLineDescriptorConstRefPtr. */
public class VgLineDescriptorConstRefPtr extends VgRefPtrBase {
  protected VgLineDescriptorConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLineDescriptorConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLineDescriptorConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLineDescriptorConstRefPtr getNull() {
    return new VgLineDescriptorConstRefPtr((Object) null);
  }
}
