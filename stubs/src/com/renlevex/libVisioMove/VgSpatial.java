package com.renlevex.libVisioMove;

/** Stand-in helper: the engine's spatial object (a point, a line or a layer) with its ID, layer, position and animations. */
class VgSpatial extends VgDescriptor {
  String mID = "";
  VgLayer mLayer;
  VgPosition mPosition = new VgPosition();
  boolean mVisible = true;
  final java.util.Map<String, VgAnimation> mAnimations = new java.util.HashMap<String, VgAnimation>();

  String className() {
    return "Vg3DModule::VgSpatial";
  }
}
