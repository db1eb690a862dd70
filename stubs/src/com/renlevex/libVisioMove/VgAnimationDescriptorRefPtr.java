package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgAnimationDescriptorRefPtr. */
public class VgAnimationDescriptorRefPtr extends VgRefPtrBase {
  protected VgAnimationDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgAnimationDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgAnimationDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgAnimationDescriptorRefPtr getNull() {
    return new VgAnimationDescriptorRefPtr((Object) null);
  }

  private VgAnimationDescriptor get() {
    return (VgAnimationDescriptor) target();
  }

  public void setMDuration(float duration) {
    get().mProps.put("Duration", duration);
  }

  public void setMCallback(VgIAnimationCallbackRefPtr callback) {
    get().mProps.put("Callback", callback.target());
  }

  public VgFunctorDescriptorMap getMFunctorDescriptors() {
    return new VgFunctorDescriptorMap(get().mFunctors);
  }

  public void setMLoopMode(String mode) {
    get().mProps.put("LoopMode", mode);
  }
}
