package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's route converter of one type. */
public class VgIRouteConverter {
  private final VgIRouteConverterType mType;

  VgIRouteConverter(VgIRouteConverterType type) {
    mType = type;
  }

  protected VgIRouteConverter(long cPtr, boolean cMemoryOwn) {
    mType = ((VgIRouteConverter) libVisioMoveJNI.object(cPtr)).mType;
  }
}
