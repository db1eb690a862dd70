package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's marker of a point. */
public class VgMarker {
  public VgMarker() {
  }

  protected VgMarker(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgMarker obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public VgIconMarker asIconMarker() {
    return this instanceof VgIconMarker ? (VgIconMarker) this : null;
  }
}
