package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's float interpolation functor descriptor. */
public class VgFloatInterpolationFunctorDescriptor extends VgDescriptor {
  public static VgFloatInterpolationFunctorDescriptorRefPtr create() {
    return new VgFloatInterpolationFunctorDescriptorRefPtr(new VgFloatInterpolationFunctorDescriptor());
  }
}
