package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's camera view point: position, heading and pitch. */
public class VgIViewPoint {
  private VgPosition mPosition = new VgPosition();
  private double mHeading;
  private double mPitch = -90;

  public VgPosition getMPosition() {
    return mPosition;
  }

  public void setMPosition(VgPosition position) {
    mPosition = position;
  }

  public double getMHeading() {
    return mHeading;
  }

  public void setMHeading(double heading) {
    mHeading = heading;
  }

  public double getMPitch() {
    return mPitch;
  }

  public void setMPitch(double pitch) {
    mPitch = pitch;
  }
}
