package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLayerRefPtr. */
public class VgLayerRefPtr extends VgRefPtrBase {
  protected VgLayerRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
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

  VgLayer get() {
    return (VgLayer) target();
  }

  public VgAnimationRefPtr editAnimation(String name) {
    return new VgAnimationRefPtr(((VgSpatial) target()).mAnimations.get(name));
  }

  public void setAnimation(String name, VgAnimationRefPtr animation) {
    ((VgSpatial) target()).setAnimation(name, (VgAnimation) animation.target());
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

  public void setHostedVisible(boolean visible) {
    get().mVisible = visible;
  }

  public VgPosition getPosition() {
    return new VgPosition(get().mPosition);
  }

  public void setPosition(VgPosition position) {
    get().mPosition = new VgPosition(position);
  }

  public float getLODFactor() {
    return get().mLODFactor;
  }

  public void setLODFactor(float factor) {
    get().mLODFactor = factor;
  }

  public VgSRSConstRefPtr getSRS() {
    return VgSRSConstRefPtr.getNull();
  }

  public void setLoadFactor(float value) {
    get().mProps.put("LoadFactor", value);
  }

  /** The value of an animation channel of the layer: alpha 1 when visible, else 0 (nothing animates here). */
  public VgAnimationChannelValue getAnimationChannelValue(String channel) {
    return new VgAnimationChannelValue(get().mVisible ? 1 : 0);
  }
}
