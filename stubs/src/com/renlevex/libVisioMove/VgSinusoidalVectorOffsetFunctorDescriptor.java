package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's sinusoidal vector offset functor descriptor. */
public class VgSinusoidalVectorOffsetFunctorDescriptor extends VgDescriptor {
  public static VgSinusoidalVectorOffsetFunctorDescriptorRefPtr create() {
    return new VgSinusoidalVectorOffsetFunctorDescriptorRefPtr(new VgSinusoidalVectorOffsetFunctorDescriptor());
  }
}
