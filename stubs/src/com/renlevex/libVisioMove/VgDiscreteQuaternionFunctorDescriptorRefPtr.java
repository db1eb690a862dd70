package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgDiscreteQuaternionFunctorDescriptorRefPtr. */
public class VgDiscreteQuaternionFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgDiscreteQuaternionFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgDiscreteQuaternionFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgDiscreteQuaternionFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgDiscreteQuaternionFunctorDescriptorRefPtr getNull() {
    return new VgDiscreteQuaternionFunctorDescriptorRefPtr((Object) null);
  }
}
