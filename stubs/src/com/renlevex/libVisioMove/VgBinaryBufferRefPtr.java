package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgBinaryBufferRefPtr. */
public class VgBinaryBufferRefPtr extends VgRefPtrBase {
  protected VgBinaryBufferRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgBinaryBufferRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgBinaryBufferRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgBinaryBufferRefPtr getNull() {
    return new VgBinaryBufferRefPtr((Object) null);
  }
}
