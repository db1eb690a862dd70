package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's dataset descriptor: the bounds of the map's places. */
public class VgIDatabaseDatasetDescriptor {
  private final VgPosition mMinimum = new VgPosition(Double.MAX_VALUE, Double.MAX_VALUE, 0);
  private final VgPosition mMaximum = new VgPosition(-Double.MAX_VALUE, -Double.MAX_VALUE, 0);

  protected VgIDatabaseDatasetDescriptor(long cPtr, boolean cMemoryOwn) {
    VgIDatabaseDatasetDescriptor d = (VgIDatabaseDatasetDescriptor) libVisioMoveJNI.object(cPtr);
    mMinimum.setMXOrLongitude(d.mMinimum.getMXOrLongitude());
    mMinimum.setMYOrLatitude(d.mMinimum.getMYOrLatitude());
    mMaximum.setMXOrLongitude(d.mMaximum.getMXOrLongitude());
    mMaximum.setMYOrLatitude(d.mMaximum.getMYOrLatitude());
  }

  protected static long getCPtr(VgIDatabaseDatasetDescriptor obj) {
    return libVisioMoveJNI.handle(obj);
  }

  VgIDatabaseDatasetDescriptor(VgMapData map) {
    for (String id : map.mPlaces.keySet()) {
      VgPosition p = map.position(id);
      mMinimum.setMXOrLongitude(Math.min(mMinimum.getMXOrLongitude(), p.getMXOrLongitude()));
      mMinimum.setMYOrLatitude(Math.min(mMinimum.getMYOrLatitude(), p.getMYOrLatitude()));
      mMaximum.setMXOrLongitude(Math.max(mMaximum.getMXOrLongitude(), p.getMXOrLongitude()));
      mMaximum.setMYOrLatitude(Math.max(mMaximum.getMYOrLatitude(), p.getMYOrLatitude()));
    }
  }

  public VgPosition getMMinimum() {
    return mMinimum;
  }

  public VgPosition getMMaximum() {
    return mMaximum;
  }
}
