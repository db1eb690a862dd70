package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place colour descriptor. */
public class VgPlaceColorDescriptor {
  VgColor mTopColor;
  VgColor mBottomColor;

  public void setMTopColor(VgColor color) {
    mTopColor = color;
  }

  public void setMBottomColor(VgColor color) {
    mBottomColor = color;
  }
}
