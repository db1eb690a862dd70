package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgSpatialRefPtr. */
public class VgSpatialRefPtr extends VgRefPtrBase {
  protected VgSpatialRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgSpatialRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgSpatialRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgSpatialRefPtr getNull() {
    return new VgSpatialRefPtr((Object) null);
  }

  public VgAnimationRefPtr editAnimation(String name) {
    return new VgAnimationRefPtr(((VgSpatial) target()).mAnimations.get(name));
  }

  public void setAnimation(String name, VgAnimationRefPtr animation) {
    ((VgSpatial) target()).setAnimation(name, (VgAnimation) animation.target());
  }

  public VgPoint asPoint() {
    return target() instanceof VgPoint ? (VgPoint) target() : null;
  }

  public VgIGeometryRefPtr asGeometry() {
    return target() instanceof VgLayer ? VgIGeometryRefPtr.getNull() : new VgIGeometryRefPtr(target());
  }

  public boolean isVisible() {
    return ((VgSpatial) target()).mVisible;
  }

  public void setVisible(boolean visible) {
    ((VgSpatial) target()).mVisible = visible;
  }
}
