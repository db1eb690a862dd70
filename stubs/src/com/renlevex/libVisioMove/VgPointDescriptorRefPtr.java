package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgPointDescriptorRefPtr. */
public class VgPointDescriptorRefPtr extends VgRefPtrBase {
  protected VgPointDescriptorRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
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

  public void setMScale(float value) {
    get().mProps.put("Scale", value);
  }

  public void setMVisibilityRampStartVisible(double value) {
    get().mProps.put("VisibilityRampStartVisible", value);
  }

  public void setMVisibilityRampFullyVisible(double value) {
    get().mProps.put("VisibilityRampFullyVisible", value);
  }

  public void setMVisibilityRampStartInvisible(double value) {
    get().mProps.put("VisibilityRampStartInvisible", value);
  }

  public void setMVisibilityRampFullyInvisible(double value) {
    get().mProps.put("VisibilityRampFullyInvisible", value);
  }

  public void setMGeometryConstantSizeDistance(float value) {
    get().mProps.put("GeometryConstantSizeDistance", value);
  }

  public void setMAnchorPosition(VgAnchorMode value) {
    get().mProps.put("AnchorPosition", value);
  }

  public void setMDrawOnTop(boolean value) {
    get().mProps.put("DrawOnTop", value);
  }

  public void setMAltitudeMode(VgAltitudeMode value) {
    get().mProps.put("AltitudeMode", value);
  }

  public void setMHeadingOrientationType(VgOrientationType value) {
    get().mProps.put("HeadingOrientationType", value);
  }

  public void setMPitchOrientationType(VgOrientationType value) {
    get().mProps.put("PitchOrientationType", value);
  }

  public void setMRollOrientationType(VgOrientationType value) {
    get().mProps.put("RollOrientationType", value);
  }

  public void setMHeading(float value) {
    get().mProps.put("Heading", value);
  }

  public VgMarkerDescriptorVector getMMarkerDescriptors() {
    return get().mMarkerDescriptors;
  }

  public void setMZIndex(int value) {
    get().mProps.put("ZIndex", value);
  }
}
