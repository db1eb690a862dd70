package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's names of the animation loop modes. */
public class VgLoopModes {
  public static String getMscNoLoop() {
    return "noLoop";
  }
}
