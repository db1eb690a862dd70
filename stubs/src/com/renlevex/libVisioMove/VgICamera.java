package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's camera: a view point, no projection (nothing is drawn). */
public class VgICamera {
  private VgIViewPoint mViewpoint = new VgIViewPoint();

  public VgIViewPoint getViewpoint() {
    return mViewpoint;
  }

  public void setViewpoint(VgIViewPoint viewpoint) {
    mViewpoint = viewpoint;
  }

  public double getHeading() {
    return mViewpoint.getMHeading();
  }

  public double getPitch() {
    return mViewpoint.getMPitch();
  }
}
