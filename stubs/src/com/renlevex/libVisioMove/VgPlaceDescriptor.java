package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place descriptor: the place's layer and the view point that shows it. */
public class VgPlaceDescriptor {
  private final VgIViewPoint mViewpoint = new VgIViewPoint();
  private String mLayerName = "";

  public VgIViewPoint getMViewpoint() {
    return mViewpoint;
  }

  public String getMLayerName() {
    return mLayerName;
  }

  void setMLayerName(String layerName) {
    mLayerName = layerName;
  }
}
