package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLayerRefPtr. */
public class VgLayerRefPtr extends VgRefPtrBase {
  protected VgLayerRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLayerRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLayerRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLayerRefPtr getNull() {
    return new VgLayerRefPtr((Object) null);
  }

  private VgLayer get() {
    return (VgLayer) target();
  }

  public String getName() {
    return get().mName;
  }

  public boolean isVisible() {
    return get().mVisible;
  }

  public void setVisible(boolean visible) {
    get().mVisible = visible;
  }
}
