package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLayerDescriptorConstRefPtr. */
public class VgLayerDescriptorConstRefPtr extends VgRefPtrBase {
  protected VgLayerDescriptorConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLayerDescriptorConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLayerDescriptorConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLayerDescriptorConstRefPtr getNull() {
    return new VgLayerDescriptorConstRefPtr((Object) null);
  }
}
