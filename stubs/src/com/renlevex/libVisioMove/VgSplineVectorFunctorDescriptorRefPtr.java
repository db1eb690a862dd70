package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgSplineVectorFunctorDescriptorRefPtr. */
public class VgSplineVectorFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgSplineVectorFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgSplineVectorFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgSplineVectorFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgSplineVectorFunctorDescriptorRefPtr getNull() {
    return new VgSplineVectorFunctorDescriptorRefPtr((Object) null);
  }
}
