package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLinkDescriptorConstRefPtr. */
public class VgLinkDescriptorConstRefPtr extends VgRefPtrBase {
  protected VgLinkDescriptorConstRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLinkDescriptorConstRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLinkDescriptorConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLinkDescriptorConstRefPtr getNull() {
    return new VgLinkDescriptorConstRefPtr((Object) null);
  }
}
