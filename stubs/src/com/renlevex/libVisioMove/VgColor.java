package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's RGBA colour. */
public class VgColor {
  private float mRed;
  private float mGreen;
  private float mBlue;
  private float mAlpha = 1.0f;

  protected VgColor(long cPtr, boolean cMemoryOwn) {
    VgColor c = (VgColor) libVisioMoveJNI.object(cPtr);
    mRed = c.mRed;
    mGreen = c.mGreen;
    mBlue = c.mBlue;
    mAlpha = c.mAlpha;
  }

  protected static long getCPtr(VgColor obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public VgColor(float red, float green, float blue) {
    mRed = red;
    mGreen = green;
    mBlue = blue;
  }

  public VgColor(float red, float green, float blue, float alpha) {
    this(red, green, blue);
    mAlpha = alpha;
  }

  public float getMAlpha() {
    return mAlpha;
  }

  public void setMAlpha(float alpha) {
    mAlpha = alpha;
  }
}
