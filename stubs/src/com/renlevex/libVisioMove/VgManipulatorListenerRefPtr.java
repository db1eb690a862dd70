package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgManipulatorListenerRefPtr. */
public class VgManipulatorListenerRefPtr extends VgRefPtrBase {
  protected VgManipulatorListenerRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgManipulatorListenerRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgManipulatorListenerRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgManipulatorListenerRefPtr getNull() {
    return new VgManipulatorListenerRefPtr((Object) null);
  }
}
