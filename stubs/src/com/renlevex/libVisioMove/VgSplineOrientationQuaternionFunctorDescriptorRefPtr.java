package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgSplineOrientationQuaternionFunctorDescriptorRefPtr. */
public class VgSplineOrientationQuaternionFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgSplineOrientationQuaternionFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgSplineOrientationQuaternionFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgSplineOrientationQuaternionFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgSplineOrientationQuaternionFunctorDescriptorRefPtr getNull() {
    return new VgSplineOrientationQuaternionFunctorDescriptorRefPtr((Object) null);
  }
}
