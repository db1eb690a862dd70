package com.renlevex.libVisioMove;

/** Stand-in helper: the engine's spatial object (a point, a line or a layer) with its ID, layer, position and animations. */
class VgSpatial extends VgDescriptor {
  String mID = "";
  VgLayer mLayer;
  VgPosition mPosition = new VgPosition();
  boolean mVisible = true;
  final java.util.Map<String, VgAnimation> mAnimations = new java.util.HashMap<String, VgAnimation>();

  /** Sets {@code animation} under {@code name}: it animates this object. */
  void setAnimation(String name, VgAnimation animation) {
    mAnimations.put(name, animation);
    if (animation != null) {
      animation.mAnimated = this;
    }
  }

  String className() {
    return "Vg3DModule::VgSpatial";
  }
}
