package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's names of the animation channels. */
public class VgAnimationChannels {
  public static VgStringPair getMscPositionChannel() {
    return new VgStringPair("", "position");
  }

  public static VgStringPair getMscLocalPositionChannel() {
    return new VgStringPair("", "localPosition");
  }

  public static VgStringPair getMscOrientationChannel() {
    return new VgStringPair("", "orientation");
  }

  public static VgStringPair getMscLocalScaleChannel() {
    return new VgStringPair("", "localScale");
  }

  public static String getMscAlpha() {
    return "alpha";
  }
}
