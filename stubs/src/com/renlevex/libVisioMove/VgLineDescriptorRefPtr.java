package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLineDescriptorRefPtr. */
public class VgLineDescriptorRefPtr extends VgRefPtrBase {
  protected VgLineDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLineDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLineDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLineDescriptorRefPtr getNull() {
    return new VgLineDescriptorRefPtr((Object) null);
  }
}
