package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine smart pointer VgIGeometryRefPtr. */
public class VgIGeometryRefPtr extends VgRefPtrBase {
  protected VgIGeometryRefPtr(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

  /** A smart pointer to {@code target} (to the object of {@code target} when that is a smart pointer). */
  public VgIGeometryRefPtr(Object target) {
    super(target);
  }

  protected static long getCPtr(VgIGeometryRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VgIGeometryRefPtr getNull() {
    return new VgIGeometryRefPtr((Object) null);
  }

  public VgPoint asPoint() {
    return target() instanceof VgPoint ? (VgPoint) target() : null;
  }

  public void setLayer(VgLayerRefPtr layer) {
    ((VgSpatial) target()).mLayer = (VgLayer) layer.target();
  }

  public VgPosition getLocalPosition() {
    return new VgPosition(((VgSpatial) target()).mPosition);
  }

  public void setLocalPosition(VgPosition position) {
    ((VgSpatial) target()).mPosition = new VgPosition(position);
  }
}
