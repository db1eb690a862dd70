package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's manipulator (touch) listener (a director class the layer extends). */
public class VgManipulatorListener {
  public VgManipulatorListener() {
  }

  protected VgManipulatorListener(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgManipulatorListener obj) {
    return libVisioMoveJNI.handle(obj);
  }
}
