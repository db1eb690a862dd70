package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's place listener, told of place selection and map loading (a director class the layer extends). */
public class VgIPlaceListener {
  public VgIPlaceListener() {
  }

  protected VgIPlaceListener(long cPtr, boolean cMemoryOwn) {
  }

  protected static long getCPtr(VgIPlaceListener obj) {
    return libVisioMoveJNI.handle(obj);
  }

  public void notifyPlaceSelected(VgIApplication application, String id, VgPosition position) {
  }

  public void notifyMapDatabaseLoaded(VgIApplication application) {
  }
}
