package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place (POI) descriptor: its layer, centre and bounds. */
public class VgPOIDescriptor {
  private String mLayerName = "";
  private VgPosition mCenter = new VgPosition();
  private VgPositionVector mBoundingPositions = new VgPositionVector();
  private double mHeading;
  private double mHeight;

  public String getMLayerName() {
    return mLayerName;
  }

  public void setMLayerName(String layerName) {
    mLayerName = layerName;
  }

  public VgPosition getMCenter() {
    return mCenter;
  }

  public void setMCenter(VgPosition center) {
    mCenter = center;
  }

  public VgPositionVector getMBoundingPositions() {
    return mBoundingPositions;
  }

  public double getMHeading() {
    return mHeading;
  }

  public double getMHeight() {
    return mHeight;
  }

  public void setMBoundingPositions(VgPositionVector positions) {
    mBoundingPositions = positions;
  }

  public void setMHeading(double heading) {
    mHeading = heading;
  }

  public void setMHeight(double height) {
    mHeight = height;
  }
}
