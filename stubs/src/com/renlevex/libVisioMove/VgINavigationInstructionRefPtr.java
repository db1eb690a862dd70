package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgINavigationInstructionRefPtr. */
public class VgINavigationInstructionRefPtr extends VgRefPtrBase {
  protected VgINavigationInstructionRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgINavigationInstructionRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgINavigationInstructionRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgINavigationInstructionRefPtr getNull() {
    return new VgINavigationInstructionRefPtr((Object) null);
  }
}
