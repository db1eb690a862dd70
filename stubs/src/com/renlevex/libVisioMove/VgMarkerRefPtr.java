package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgMarkerRefPtr. */
public class VgMarkerRefPtr extends VgRefPtrBase {
  protected VgMarkerRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgMarkerRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgMarkerRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgMarkerRefPtr getNull() {
    return new VgMarkerRefPtr((Object) null);
  }

  public VgMarker get() {
    return (VgMarker) target();
  }

  public VgIconMarker asIconMarker() {
    return get().asIconMarker();
  }
}
