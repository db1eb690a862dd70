package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgDiscreteVectorFunctorDescriptorRefPtr. */
public class VgDiscreteVectorFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgDiscreteVectorFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgDiscreteVectorFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgDiscreteVectorFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgDiscreteVectorFunctorDescriptorRefPtr getNull() {
    return new VgDiscreteVectorFunctorDescriptorRefPtr((Object) null);
  }
}
