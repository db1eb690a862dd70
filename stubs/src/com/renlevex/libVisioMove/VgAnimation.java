package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's animation, made from its descriptor; it ends at once (nothing is drawn). */
public class VgAnimation {
  final VgAnimationDescriptor mDescriptor;
  boolean mPlaying;

  VgAnimation(VgAnimationDescriptor descriptor) {
    mDescriptor = descriptor;
  }
}
