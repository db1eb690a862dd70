package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationInstructionConstRefPtr. */
public class VgINavigationInstructionConstRefPtr extends VgRefPtrBase {
  protected VgINavigationInstructionConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgINavigationInstructionConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgINavigationInstructionConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgINavigationInstructionConstRefPtr getNull() {
    return new VgINavigationInstructionConstRefPtr((Object) null);
  }

  VgINavigationInstruction get() {
    return (VgINavigationInstruction) target();
  }

  public VgPosition getPosition() {
    return get().mPositions.get(0);
  }

  public VgPositionVector getInstructionPositions() {
    return get().mPositions;
  }

  public String getLayer() {
    return get().mLayer;
  }

  public VgManeuverType getManeuverType() {
    return get().mManeuver;
  }

  public String getModality() {
    return "";
  }

  public long getDestinationIndex() {
    return 0;
  }

  /** The places near the instruction: the stand-in map names none. */
  public VgNearPlaceVector getNearPlaces() {
    return new VgNearPlaceVector();
  }

  public float getHeight() {
    return (float) get().mPositions.get(0).getMZOrAltitude();
  }
}
