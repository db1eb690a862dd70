package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's geometry callback, called on events of a geometry (a director class the layer extends). */
public class VgIGeometryCallback {
  public VgIGeometryCallback() {
  }

  protected VgIGeometryCallback(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgIGeometryCallback obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public void handleGeometryEvent(VgIGeometryEvent event) {
  }
}
