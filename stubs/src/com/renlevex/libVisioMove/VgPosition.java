package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's position (x/longitude, y/latitude, z/altitude in a spatial reference). */
public class VgPosition {
  private double mX;
  private double mY;
  private double mZ;

  protected VgPosition(long cPtr, boolean cMemoryOwn) {
    this((VgPosition) libVisioMoveJNI.object(cPtr));
  }

  protected static long getCPtr(VgPosition obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public VgPosition() {
  }

  public VgPosition(double x, double y, double z) {
    mX = x;
    mY = y;
    mZ = z;
  }

  public VgPosition(double x, double y, double z, VgSRSConstRefPtr srs) {
    this(x, y, z);
  }

  public VgPosition(VgPosition other) {
    this(other.mX, other.mY, other.mZ);
  }

  public double getMXOrLongitude() {
    return mX;
  }

  public void setMXOrLongitude(double x) {
    mX = x;
  }

  public double getMYOrLatitude() {
    return mY;
  }

  public void setMYOrLatitude(double y) {
    mY = y;
  }

  public double getMZOrAltitude() {
    return mZ;
  }

  public void setMZOrAltitude(double z) {
    mZ = z;
  }
}
