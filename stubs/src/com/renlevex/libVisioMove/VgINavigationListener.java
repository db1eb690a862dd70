package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's navigation listener (a director class the layer extends). */
public class VgINavigationListener {
  public VgINavigationListener() {
  }

  protected VgINavigationListener(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgINavigationListener obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public void notifyNewInstruction(VgINavigationConstRefPtr navigation, long index) {
  }

  public void notifyPositionUpdated(VgINavigationConstRefPtr navigation, VgPosition position, double time) {
  }
}
