package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgAnimationDescriptorConstRefPtr. */
public class VgAnimationDescriptorConstRefPtr extends VgRefPtrBase {
  protected VgAnimationDescriptorConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgAnimationDescriptorConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgAnimationDescriptorConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgAnimationDescriptorConstRefPtr getNull() {
    return new VgAnimationDescriptorConstRefPtr((Object) null);
  }
}
