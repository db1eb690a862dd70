package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's icon marker descriptor. */
public class VgIconMarkerDescriptor extends VgMarkerDescriptor {
  Object mIcon;

  VgIconMarkerDescriptor() {
    super(libVisioMoveJNI.put(VgMarkerType.eMarkerTypeIcon.swigValue()), true);
  }

  public static VgIconMarkerDescriptorRefPtr create() {
    return new VgIconMarkerDescriptorRefPtr(new VgIconMarkerDescriptor());
  }
}
