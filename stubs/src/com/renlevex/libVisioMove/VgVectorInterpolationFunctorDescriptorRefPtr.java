package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgVectorInterpolationFunctorDescriptorRefPtr. */
public class VgVectorInterpolationFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgVectorInterpolationFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgVectorInterpolationFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgVectorInterpolationFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgVectorInterpolationFunctorDescriptorRefPtr getNull() {
    return new VgVectorInterpolationFunctorDescriptorRefPtr((Object) null);
  }
}
