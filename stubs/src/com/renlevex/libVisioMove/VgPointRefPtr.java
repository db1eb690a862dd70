package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgPointRefPtr. */
public class VgPointRefPtr extends VgRefPtrBase {
  protected VgPointRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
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

  VgPoint get() {
    return (VgPoint) target();
  }

  public VgAnimationRefPtr editAnimation(String name) {
    return new VgAnimationRefPtr(((VgSpatial) target()).mAnimations.get(name));
  }

  public void setAnimation(String name, VgAnimationRefPtr animation) {
    ((VgSpatial) target()).setAnimation(name, (VgAnimation) animation.target());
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

  public VgMarkerRefPtr editMarker(long index) {
    return get().editMarker((int) index);
  }

  public float getScale() {
    Object scale = get().mProps.get("Scale");
    return scale == null ? 1 : (Float) scale;
  }

  public void setScale(float scale) {
    get().mProps.put("Scale", scale);
  }

  public void addListener(VgIGeometryCallbackRefPtr listener) {
    get().mListeners.add(listener.target());
  }

  public void removeListener(VgIGeometryCallbackRefPtr listener) {
    get().mListeners.remove(listener.target());
  }

  public void setZIndex(int value) {
    get().mProps.put("ZIndex", value);
  }

  public void setOrientation(VgOrientation value) {
    get().mProps.put("Orientation", value);
  }

  public void setNotifyPOISelectedOnClick(boolean value) {
    get().mProps.put("NotifyPOISelectedOnClick", value);
  }

  public void setGeometryConstantSizeDistance(float value) {
    get().mProps.put("GeometryConstantSizeDistance", value);
  }
}
