package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's orientation (azimuth in degrees). */
public class VgOrientation {
  float mAzimuth;
  float mPitch;
  private float mRoll;

  public void setMAzimuth(float azimuth) {
    mAzimuth = azimuth;
  }

  public void setMPitch(float pitch) {
    mPitch = pitch;
  }

  public void setMRoll(float roll) {
    mRoll = roll;
  }
}
