package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLayerDescriptorRefPtr. */
public class VgLayerDescriptorRefPtr extends VgRefPtrBase {
  protected VgLayerDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLayerDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLayerDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLayerDescriptorRefPtr getNull() {
    return new VgLayerDescriptorRefPtr((Object) null);
  }
}
