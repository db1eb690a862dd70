package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's navigation callback, called when a navigation is computed (a director class the layer extends). */
public class VgINavigationCallback {
  public VgINavigationCallback() {
  }

  protected VgINavigationCallback(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgINavigationCallback obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public boolean notifyNavigationComputed(VgNavigationRequestStatus status, VgINavigationRefPtr navigation) {
    return false;
  }
}
