package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's animation manager: holds the camera animation, which animates the camera. */
public class VgAnimationManager {
  private final VgICamera mCamera;
  VgAnimation mCameraAnimation;

  VgAnimationManager(VgICamera camera) {
    mCamera = camera;
  }

  public void setCameraAnimation(VgAnimationRefPtr animation) {
    mCameraAnimation = (VgAnimation) animation.target();
    mCameraAnimation.mAnimated = mCamera;
  }
}
