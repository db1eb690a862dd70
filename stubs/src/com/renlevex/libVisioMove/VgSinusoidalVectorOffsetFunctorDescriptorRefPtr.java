package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgSinusoidalVectorOffsetFunctorDescriptorRefPtr. */
public class VgSinusoidalVectorOffsetFunctorDescriptorRefPtr extends VgRefPtrBase {
  protected VgSinusoidalVectorOffsetFunctorDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgSinusoidalVectorOffsetFunctorDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgSinusoidalVectorOffsetFunctorDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgSinusoidalVectorOffsetFunctorDescriptorRefPtr getNull() {
    return new VgSinusoidalVectorOffsetFunctorDescriptorRefPtr((Object) null);
  }

  public void setMStartPhase(double value) {
    VgDescriptor.of(target()).mProps.put("StartPhase", value);
  }

  public void setMEndPhase(double value) {
    VgDescriptor.of(target()).mProps.put("EndPhase", value);
  }

  public void setMBaseVector(float[] value) {
    VgDescriptor.of(target()).mProps.put("BaseVector", value);
  }

  public void setMVector(float[] value) {
    VgDescriptor.of(target()).mProps.put("Vector", value);
  }
}
