package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgTextMarkerDescriptorRefPtr. */
public class VgTextMarkerDescriptorRefPtr extends VgRefPtrBase {
  protected VgTextMarkerDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgTextMarkerDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgTextMarkerDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgTextMarkerDescriptorRefPtr getNull() {
    return new VgTextMarkerDescriptorRefPtr((Object) null);
  }
}
