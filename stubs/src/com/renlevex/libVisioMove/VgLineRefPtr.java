package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLineRefPtr. */
public class VgLineRefPtr extends VgRefPtrBase {
  protected VgLineRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLineRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLineRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLineRefPtr getNull() {
    return new VgLineRefPtr((Object) null);
  }

  VgLine get() {
    return (VgLine) target();
  }

  public void setLayer(VgLayerRefPtr layer) {
    get().mLayer = (VgLayer) layer.target();
  }

  public void setTexture(VgITextureRefPtr value) {
    get().mProps.put("Texture", value);
  }

  public void setZIndex(int value) {
    get().mProps.put("ZIndex", value);
  }

  public void setTextureAnimationSpeed(float value) {
    get().mProps.put("TextureAnimationSpeed", value);
  }
}
