package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's post-draw callback, which the engine calls after each frame. */
public class VgIEnginePostDrawCallback {
  public VgIEnginePostDrawCallback() {
  }

  protected VgIEnginePostDrawCallback(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgIEnginePostDrawCallback obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public void postDraw(VgIEngineContext context) {
  }
}
