package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's route geometry descriptor (a director class the layer extends). */
public class VgIRouteGeometryDescriptor {
  public VgIRouteGeometryDescriptor() {
  }

  protected VgIRouteGeometryDescriptor(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgIRouteGeometryDescriptor obj) {
    return libVisioMoveJNI.handle(obj);
  }
}
