package com.renlevex.libVisioMove;

import java.util.Map;

/**
 * Stand-in for the VisioMove engine's animation, made from its descriptor; it ends at once (nothing is drawn): its end
 * is applied to what it animates (the camera, or a spatial object).
 */
public class VgAnimation {
  final VgAnimationDescriptor mDescriptor;
  boolean mPlaying;
  /** The camera or the spatial object that the animation moves, once it is set on one. */
  Object mAnimated;

  VgAnimation(VgAnimationDescriptor descriptor) {
    mDescriptor = descriptor;
  }

  /** Applies the end of the position and orientation channels to the animated object. */
  void applyEnd() {
    for (Map.Entry<VgStringPair, VgFunctorDescriptorRefPtr> functor : mDescriptor.mFunctors.entrySet()) {
      String channel = functor.getKey().getSecond();
      Object descriptor = functor.getValue().target();
      if (descriptor instanceof VgVectorInterpolationFunctorDescriptor) {
        VgPosition end = (VgPosition) ((VgDescriptor) descriptor).mProps.get("EndPosition");
        if (end != null && mAnimated instanceof VgICamera && channel.equals("position")) {
          ((VgICamera) mAnimated).getViewpoint().setMPosition(new VgPosition(end));
        } else if (end != null && mAnimated instanceof VgSpatial && (channel.equals("position") || channel.equals("localPosition"))) {
          ((VgSpatial) mAnimated).mPosition = new VgPosition(end);
        }
      } else if (descriptor instanceof VgQuaternionInterpolationFunctorDescriptor && mAnimated instanceof VgICamera) {
        VgOrientation end = ((VgQuaternionInterpolationFunctorDescriptor) descriptor).mEndOrientation;
        ((VgICamera) mAnimated).getViewpoint().setMHeading(end.mAzimuth);
        ((VgICamera) mAnimated).getViewpoint().setMPitch(end.mPitch);
      }
    }
  }
}
