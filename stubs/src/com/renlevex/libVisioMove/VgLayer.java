package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's layer: one floor of the map. */
public class VgLayer extends VgSpatial {
  final String mName;
  final int mFloor;
  float mLODFactor = 1;

  VgLayer(String name, int floor, double altitude) {
    mName = name;
    mFloor = floor;
    mPosition = new VgPosition(0, 0, altitude);
  }
}
