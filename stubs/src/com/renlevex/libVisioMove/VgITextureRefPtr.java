package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgITextureRefPtr. */
public class VgITextureRefPtr extends VgRefPtrBase {
  protected VgITextureRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgITextureRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgITextureRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgITextureRefPtr getNull() {
    return new VgITextureRefPtr((Object) null);
  }
}
