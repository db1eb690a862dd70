package com.renlevex.libVisioMove;

/**
 * Stand-in for the VisioMove engine's manipulator (touch handling) with the boundaries the camera keeps to: those set
 * on it, else the bounds of the loaded map.
 */
public class VgManipulator {
  private final VgIEngine mEngine;
  private VgPositionVector mBoundaries;

  VgManipulator(VgIEngine engine) {
    mEngine = engine;
  }

  public boolean getBoundaries(VgPosition min, VgPosition max) {
    if ((mBoundaries == null || mBoundaries.size() == 0) && mEngine.mMap != null) {
      VgIDatabaseDatasetDescriptor map = new VgIDatabaseDatasetDescriptor(mEngine.mMap);
      min.setMXOrLongitude(map.getMMinimum().getMXOrLongitude());
      min.setMYOrLatitude(map.getMMinimum().getMYOrLatitude());
      max.setMXOrLongitude(map.getMMaximum().getMXOrLongitude());
      max.setMYOrLatitude(map.getMMaximum().getMYOrLatitude());
      return true;
    }
    if (mBoundaries == null || mBoundaries.size() == 0) {
      return false;
    }
    min.setMXOrLongitude(Double.MAX_VALUE);
    min.setMYOrLatitude(Double.MAX_VALUE);
    max.setMXOrLongitude(-Double.MAX_VALUE);
    max.setMYOrLatitude(-Double.MAX_VALUE);
    for (int i = 0; i < mBoundaries.size(); i++) {
      VgPosition p = mBoundaries.get(i);
      min.setMXOrLongitude(Math.min(min.getMXOrLongitude(), p.getMXOrLongitude()));
      min.setMYOrLatitude(Math.min(min.getMYOrLatitude(), p.getMYOrLatitude()));
      max.setMXOrLongitude(Math.max(max.getMXOrLongitude(), p.getMXOrLongitude()));
      max.setMYOrLatitude(Math.max(max.getMYOrLatitude(), p.getMYOrLatitude()));
    }
    return true;
  }

  public void setBoundaries(VgPositionVector boundaries, boolean enabled) {
    mBoundaries = boundaries;
  }
}
