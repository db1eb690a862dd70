package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIconMarkerDescriptorRefPtr. */
public class VgIconMarkerDescriptorRefPtr extends VgRefPtrBase {
  protected VgIconMarkerDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIconMarkerDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIconMarkerDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIconMarkerDescriptorRefPtr getNull() {
    return new VgIconMarkerDescriptorRefPtr((Object) null);
  }

  private VgIconMarkerDescriptor get() {
    return (VgIconMarkerDescriptor) target();
  }

  public void setMIcon(VgITextureRefPtr icon) {
    get().mIcon = icon.target();
  }
}
