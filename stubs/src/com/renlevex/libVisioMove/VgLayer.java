package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's layer: one floor of the map. */
public class VgLayer {
  final String mName;
  final int mFloor;
  final double mAltitude;
  boolean mVisible = true;

  VgLayer(String name, int floor, double altitude) {
    mName = name;
    mFloor = floor;
    mAltitude = altitude;
  }
}
