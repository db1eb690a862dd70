package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's font manager (no text is drawn). */
public class VgFontManager {
  String mFont;
  int mFontDpi;

  public boolean setFont(String font) {
    mFont = font;
    return true;
  }

  public void setFontDpi(int dpi) {
    mFontDpi = dpi;
  }
}
