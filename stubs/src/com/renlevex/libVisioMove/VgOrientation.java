package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's orientation (azimuth in degrees). */
public class VgOrientation {
  private float mAzimuth;

  public void setMAzimuth(float azimuth) {
    mAzimuth = azimuth;
  }
}
