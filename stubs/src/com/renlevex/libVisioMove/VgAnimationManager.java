package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's animation manager: holds the camera animation. */
public class VgAnimationManager {
  VgAnimation mCameraAnimation;

  public void setCameraAnimation(VgAnimationRefPtr animation) {
    mCameraAnimation = (VgAnimation) animation.target();
  }
}
