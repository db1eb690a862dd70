package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place descriptor: the view point that shows the place. */
public class VgPlaceDescriptor {
  private final VgIViewPoint mViewpoint = new VgIViewPoint();

  public VgIViewPoint getMViewpoint() {
    return mViewpoint;
  }
}
