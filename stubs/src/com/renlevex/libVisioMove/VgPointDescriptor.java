package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's point descriptor: what a point is made from. */
public class VgPointDescriptor extends VgDescriptor {
  String mID = "";
  VgPosition mPosition = new VgPosition();
  final VgMarkerDescriptorVector mMarkerDescriptors = new VgMarkerDescriptorVector();

  public static VgPointDescriptorRefPtr create() {
    return new VgPointDescriptorRefPtr(new VgPointDescriptor());
  }
}
