package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place icon descriptor. */
public class VgPlaceIconDescriptor {
  Object mIcon;

  public void setMIcon(VgITextureRefPtr icon) {
    mIcon = icon.target();
  }
}
