package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgAxialRotationQuaternionFunctorDescriptorRefPtr. */
public class VgAxialRotationQuaternionFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgAxialRotationQuaternionFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgAxialRotationQuaternionFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgAxialRotationQuaternionFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgAxialRotationQuaternionFunctorDescriptorRefPtr getNull() {
    return new VgAxialRotationQuaternionFunctorDescriptorRefPtr((Object) null);
  }
}
