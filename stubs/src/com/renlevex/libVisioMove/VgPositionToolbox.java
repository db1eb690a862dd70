package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's position toolbox, in the map's plane metric coordinates. */
public class VgPositionToolbox {
  public VgPosition geoConvert(VgPosition position, VgSRSConstRefPtr srs) {
    return new VgPosition(position);
  }

  public double computeDistance(VgPosition a, VgPosition b) {
    return Math.hypot(a.getMXOrLongitude() - b.getMXOrLongitude(), a.getMYOrLatitude() - b.getMYOrLatitude());
  }
}
