package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's vector interpolation functor descriptor. */
public class VgVectorInterpolationFunctorDescriptor extends VgDescriptor {
  public static VgVectorInterpolationFunctorDescriptorRefPtr create() {
    return new VgVectorInterpolationFunctorDescriptorRefPtr(new VgVectorInterpolationFunctorDescriptor());
  }
}
