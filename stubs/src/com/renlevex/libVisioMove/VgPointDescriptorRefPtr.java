package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgPointDescriptorRefPtr. */
public class VgPointDescriptorRefPtr extends VgRefPtrBase {
  protected VgPointDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgPointDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgPointDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgPointDescriptorRefPtr getNull() {
    return new VgPointDescriptorRefPtr((Object) null);
  }

  private VgPointDescriptor get() {
    return (VgPointDescriptor) target();
  }

  public void setMID(String id) {
    get().mID = id;
  }

  public void setMPosition(VgPosition position) {
    get().mPosition = new VgPosition(position);
  }
}
