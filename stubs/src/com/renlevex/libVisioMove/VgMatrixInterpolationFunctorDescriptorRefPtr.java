package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgMatrixInterpolationFunctorDescriptorRefPtr. */
public class VgMatrixInterpolationFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgMatrixInterpolationFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgMatrixInterpolationFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgMatrixInterpolationFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgMatrixInterpolationFunctorDescriptorRefPtr getNull() {
    return new VgMatrixInterpolationFunctorDescriptorRefPtr((Object) null);
  }
}
