package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's animation descriptor. */
public class VgAnimationDescriptor extends VgDescriptor {
  final java.util.Map<VgStringPair, VgFunctorDescriptorRefPtr> mFunctors = new java.util.HashMap<VgStringPair, VgFunctorDescriptorRefPtr>();

  public static VgAnimationDescriptorRefPtr create() {
    return new VgAnimationDescriptorRefPtr(new VgAnimationDescriptor());
  }
}
