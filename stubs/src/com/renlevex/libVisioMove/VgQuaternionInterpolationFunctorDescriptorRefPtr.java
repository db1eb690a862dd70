package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgQuaternionInterpolationFunctorDescriptorRefPtr. */
public class VgQuaternionInterpolationFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgQuaternionInterpolationFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgQuaternionInterpolationFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgQuaternionInterpolationFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgQuaternionInterpolationFunctorDescriptorRefPtr getNull() {
    return new VgQuaternionInterpolationFunctorDescriptorRefPtr((Object) null);
  }

  private VgQuaternionInterpolationFunctorDescriptor get() {
    return (VgQuaternionInterpolationFunctorDescriptor) target();
  }

  public void setMCubic(boolean value) {
    VgDescriptor.of(target()).mProps.put("Cubic", value);
  }

  public VgOrientation getMStartOrientation() {
    return get().mStartOrientation;
  }

  public VgOrientation getMEndOrientation() {
    return get().mEndOrientation;
  }
}
