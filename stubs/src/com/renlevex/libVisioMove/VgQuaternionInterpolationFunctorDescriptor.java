package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's quaternion interpolation functor descriptor. */
public class VgQuaternionInterpolationFunctorDescriptor extends VgDescriptor {
  final VgOrientation mStartOrientation = new VgOrientation();
  final VgOrientation mEndOrientation = new VgOrientation();

  public static VgQuaternionInterpolationFunctorDescriptorRefPtr create() {
    return new VgQuaternionInterpolationFunctorDescriptorRefPtr(new VgQuaternionInterpolationFunctorDescriptor());
  }
}
