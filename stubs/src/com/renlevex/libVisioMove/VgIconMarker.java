package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's icon marker of a point: its icon, colour and scale. */
public class VgIconMarker extends VgMarker {
  Object mIcon;
  VgColor mColor;
  float mScale = 1;

  public void setIcon(VgITextureRefPtr icon) {
    mIcon = icon.target();
  }

  public void setColor(VgColor color) {
    mColor = color;
  }

  public void setScale(float scale) {
    mScale = scale;
  }
}
