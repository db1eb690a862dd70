/*
 * Gives Java code a list-like handle on a native vector of route geometry descriptors. Each
 * operation forwards the stored pointer to the JNI layer. Vectors built through the public
 * constructors own their native storage and free it in delete.
 */
package com.renlevex.libVisioMove;

public class VgIRouteGeometryDescriptorVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgIRouteGeometryDescriptorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIRouteGeometryDescriptorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  protected synchronized void delete() {
    // The pointer is zeroed whether or not it was owned, so a second delete does nothing and later
    // calls pass 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIRouteGeometryDescriptorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgIRouteGeometryDescriptorVector() {
    // Ownership true means delete or finalize frees this native vector.
    this(libVisioMoveJNI.new_VgIRouteGeometryDescriptorVector__SWIG_0(), true);
  }

  public VgIRouteGeometryDescriptorVector(long count) {
    this(libVisioMoveJNI.new_VgIRouteGeometryDescriptorVector__SWIG_1(count), true);
  }

  public long size() {
    return libVisioMoveJNI.VgIRouteGeometryDescriptorVector_size(swigCPtr, this);
  }

  public long capacity() {
    return libVisioMoveJNI.VgIRouteGeometryDescriptorVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgIRouteGeometryDescriptorVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgIRouteGeometryDescriptorVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgIRouteGeometryDescriptorVector_clear(swigCPtr, this);
  }

  public void add(VgIRouteGeometryDescriptor x) {
    // A null descriptor reaches the native side as pointer 0, through getCPtr.
    libVisioMoveJNI.VgIRouteGeometryDescriptorVector_add(swigCPtr, this, VgIRouteGeometryDescriptor.getCPtr(x), x);
  }

  public VgIRouteGeometryDescriptor get(int i) {
    // The returned descriptor is made non-owning, so discarding it never frees the element inside
    // the vector.
    return new VgIRouteGeometryDescriptor(libVisioMoveJNI.VgIRouteGeometryDescriptorVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, VgIRouteGeometryDescriptor x) {
    libVisioMoveJNI.VgIRouteGeometryDescriptorVector_set(swigCPtr, this, i, VgIRouteGeometryDescriptor.getCPtr(x), x);
  }

}
