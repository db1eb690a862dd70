package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgLineDescriptorRefPtr. */
public class VgLineDescriptorRefPtr extends VgRefPtrBase {
  protected VgLineDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgLineDescriptorRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgLineDescriptorRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgLineDescriptorRefPtr getNull() {
    return new VgLineDescriptorRefPtr((Object) null);
  }

  private VgLineDescriptor get() {
    return (VgLineDescriptor) target();
  }

  public void setMDrawOnTop(boolean value) {
    VgDescriptor.of(target()).mProps.put("DrawOnTop", value);
  }

  public void setMHaveCaps(boolean value) {
    VgDescriptor.of(target()).mProps.put("HaveCaps", value);
  }

  public void setMVisibilityRampStartVisible(double value) {
    VgDescriptor.of(target()).mProps.put("VisibilityRampStartVisible", value);
  }

  public void setMVisibilityRampFullyVisible(double value) {
    VgDescriptor.of(target()).mProps.put("VisibilityRampFullyVisible", value);
  }

  public void setMVisibilityRampStartInvisible(double value) {
    VgDescriptor.of(target()).mProps.put("VisibilityRampStartInvisible", value);
  }

  public void setMVisibilityRampFullyInvisible(double value) {
    VgDescriptor.of(target()).mProps.put("VisibilityRampFullyInvisible", value);
  }

  public void setMLineType(VgLineType value) {
    VgDescriptor.of(target()).mProps.put("LineType", value);
  }

  public void setMTextureAnimationSpeed(float value) {
    VgDescriptor.of(target()).mProps.put("TextureAnimationSpeed", value);
  }

  public void setMTextureSize(float value) {
    VgDescriptor.of(target()).mProps.put("TextureSize", value);
  }

  public void setMMaxCornerRadius(float value) {
    VgDescriptor.of(target()).mProps.put("MaxCornerRadius", value);
  }

  public void setMMinTesselationDist(float value) {
    VgDescriptor.of(target()).mProps.put("MinTesselationDist", value);
  }

  public void setMTexture(VgITextureRefPtr value) {
    VgDescriptor.of(target()).mProps.put("Texture", value);
  }

  public VgPositionVector getMPositions() {
    return get().mPositions;
  }

  public void setMPositions(VgPositionVector positions) {
    get().mPositions = positions;
  }

  public VgFloatVector getMWidths() {
    return get().mWidths;
  }

  public VgColorVector getMColors() {
    return get().mColors;
  }

  public VgLineDescriptorRefPtr copy() {
    VgLineDescriptor copy = new VgLineDescriptor();
    copy.mProps.putAll(get().mProps);
    for (int i = 0; i < get().mPositions.size(); i++) {
      copy.mPositions.add(new VgPosition(get().mPositions.get(i)));
    }
    for (int i = 0; i < get().mWidths.size(); i++) {
      copy.mWidths.add(get().mWidths.get(i));
    }
    for (int i = 0; i < get().mColors.size(); i++) {
      copy.mColors.add(get().mColors.get(i));
    }
    return new VgLineDescriptorRefPtr(copy);
  }
}
