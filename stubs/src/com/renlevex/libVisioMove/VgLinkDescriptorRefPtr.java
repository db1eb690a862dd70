package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLinkDescriptorRefPtr. */
public class VgLinkDescriptorRefPtr extends VgRefPtrBase {
  protected VgLinkDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLinkDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLinkDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLinkDescriptorRefPtr getNull() {
    return new VgLinkDescriptorRefPtr((Object) null);
  }
}
