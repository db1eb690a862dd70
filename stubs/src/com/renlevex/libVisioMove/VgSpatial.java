package com.renlevex.libVisioMove;

/** Stand-in helper: a spatial object of the stand-in engine (a point or a line) on a layer, found by its ID. */
class VgSpatial {
  String mID;
  VgLayer mLayer;
  VgPosition mPosition = new VgPosition();
  boolean mVisible = true;

  String className() {
    return "Vg3DModule::VgSpatial";
  }
}
