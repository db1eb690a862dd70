package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationInstructionConstRefPtr. */
public class VgINavigationInstructionConstRefPtr extends VgRefPtrBase {
  protected VgINavigationInstructionConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr);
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
}
