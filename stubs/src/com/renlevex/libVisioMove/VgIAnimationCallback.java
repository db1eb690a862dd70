package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's animation callback, called when an animation ends (a director class the layer extends). */
public class VgIAnimationCallback {
  public VgIAnimationCallback() {
  }

  protected VgIAnimationCallback(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgIAnimationCallback obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public void onFinish(VgAnimationRefPtr animation) {
  }
}
