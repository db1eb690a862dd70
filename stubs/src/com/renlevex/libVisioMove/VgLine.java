package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's line along positions on a layer. */
public class VgLine extends VgSpatial {
  final VgLineDescriptor mDescriptor;

  VgLine(VgLineDescriptor descriptor) {
    mDescriptor = descriptor;
  }

  @Override
  String className() {
    return "Vg3DModule::VgLine";
  }
}
