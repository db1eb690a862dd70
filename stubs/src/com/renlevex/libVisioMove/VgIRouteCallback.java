package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's route callback (a director class the layer extends). */
public class VgIRouteCallback {
  public VgIRouteCallback() {
  }

  protected VgIRouteCallback(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgIRouteCallback obj) {
    return libVisioMoveJNI.handle(obj);
  }
}
