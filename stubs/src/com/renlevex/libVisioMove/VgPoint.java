package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's point: a marker at a position on a layer. */
public class VgPoint extends VgSpatial {
  VgPoint(VgPointDescriptor descriptor) {
    mID = descriptor.mID;
    mPosition = new VgPosition(descriptor.mPosition);
  }

  public String getID() {
    return mID;
  }

  @Override
  String className() {
    return "Vg3DModule::VgPoint";
  }
}
