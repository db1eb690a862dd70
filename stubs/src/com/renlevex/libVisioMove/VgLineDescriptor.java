package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's line descriptor. */
public class VgLineDescriptor extends VgDescriptor {
  VgPositionVector mPositions = new VgPositionVector();
  final VgFloatVector mWidths = new VgFloatVector();
  final VgColorVector mColors = new VgColorVector();

  public static VgLineDescriptorRefPtr create() {
    return new VgLineDescriptorRefPtr(new VgLineDescriptor());
  }
}
