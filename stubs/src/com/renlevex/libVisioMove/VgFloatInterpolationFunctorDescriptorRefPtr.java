package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgFloatInterpolationFunctorDescriptorRefPtr. */
public class VgFloatInterpolationFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgFloatInterpolationFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgFloatInterpolationFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgFloatInterpolationFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgFloatInterpolationFunctorDescriptorRefPtr getNull() {
    return new VgFloatInterpolationFunctorDescriptorRefPtr((Object) null);
  }

  public void setMStartValue(float value) {
    VgDescriptor.of(target()).mProps.put("StartValue", value);
  }

  public void setMEndValue(float value) {
    VgDescriptor.of(target()).mProps.put("EndValue", value);
  }

  public void setMStartTime(float value) {
    VgDescriptor.of(target()).mProps.put("StartTime", value);
  }

  public void setMEndTime(float value) {
    VgDescriptor.of(target()).mProps.put("EndTime", value);
  }
}
