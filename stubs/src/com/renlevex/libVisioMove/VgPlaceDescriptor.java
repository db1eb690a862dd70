package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place descriptor: the view point that shows the place and its layer (floor). */
public class VgPlaceDescriptor {
  private final VgIViewPoint mViewpoint = new VgIViewPoint();

  private String mLayerName;

  public VgIViewPoint getMViewpoint() {
    return mViewpoint;
  }

  public String getMLayerName() {
    return mLayerName;
  }

  public void setMLayerName(String layerName) {
    mLayerName = layerName;
  }
}
