package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's marker of a point (a director class the layer extends). */
public class VgMarker {
  public VgMarker() {
  }

  protected VgMarker(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgMarker obj) {
    return libVisioMoveJNI.handle(obj);
  }
}
