package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgMarkerDescriptorRefPtr. */
public class VgMarkerDescriptorRefPtr extends VgRefPtrBase {
  protected VgMarkerDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgMarkerDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgMarkerDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgMarkerDescriptorRefPtr getNull() {
    return new VgMarkerDescriptorRefPtr((Object) null);
  }
}
