package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIEnginePostDrawCallbackRefPtr. */
public class VgIEnginePostDrawCallbackRefPtr extends VgRefPtrBase {
  protected VgIEnginePostDrawCallbackRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIEnginePostDrawCallbackRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIEnginePostDrawCallbackRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIEnginePostDrawCallbackRefPtr getNull() {
    return new VgIEnginePostDrawCallbackRefPtr((Object) null);
  }
}
