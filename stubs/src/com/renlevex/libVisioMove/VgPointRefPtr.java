package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgPointRefPtr. */
public class VgPointRefPtr extends VgRefPtrBase {
  protected VgPointRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgPointRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgPointRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgPointRefPtr getNull() {
    return new VgPointRefPtr((Object) null);
  }

  private VgPoint get() {
    return (VgPoint) target();
  }

  public VgPosition getPosition() {
    return new VgPosition(get().mPosition);
  }

  public void setPosition(VgPosition position) {
    get().mPosition = new VgPosition(position);
  }

  public VgLayerRefPtr getLayer() {
    return new VgLayerRefPtr(get().mLayer);
  }

  public void setLayer(VgLayerRefPtr layer) {
    get().mLayer = (VgLayer) layer.target();
  }
}
