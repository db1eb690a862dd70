package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgFunctorDescriptorRefPtr. */
public class VgFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgFunctorDescriptorRefPtr getNull() {
    return new VgFunctorDescriptorRefPtr((Object) null);
  }
}
