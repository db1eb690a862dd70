package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgVectorInterpolationFunctorDescriptorRefPtr. */
public class VgVectorInterpolationFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgVectorInterpolationFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgVectorInterpolationFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgVectorInterpolationFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgVectorInterpolationFunctorDescriptorRefPtr getNull() {
    return new VgVectorInterpolationFunctorDescriptorRefPtr((Object) null);
  }

  public void setMStartTime(float value) {
    VgDescriptor.of(target()).mProps.put("StartTime", value);
  }

  public void setMEndTime(float value) {
    VgDescriptor.of(target()).mProps.put("EndTime", value);
  }

  public void setMStartPosition(VgPosition value) {
    VgDescriptor.of(target()).mProps.put("StartPosition", value);
  }

  public void setMEndPosition(VgPosition value) {
    VgDescriptor.of(target()).mProps.put("EndPosition", value);
  }

  public void setMCubic(boolean value) {
    VgDescriptor.of(target()).mProps.put("Cubic", value);
  }
}
