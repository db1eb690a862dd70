/*
 * Wraps a growable sequence of VgLocationDoublePair behind a long handle, and each operation
 * passes that handle to libVisioMoveJNI. Both public constructors set the own flag, so those
 * wrappers release the handle, once, in delete. Elements that get returns never own their handle.
 */
package com.renlevex.libVisioMove;

public class VgLocationValuePairVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgLocationValuePairVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgLocationValuePairVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * This release runs once, as in the pair. The flag is cleared before release and the handle is
   * then zeroed, so a repeat call from finalize does nothing.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgLocationValuePairVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgLocationValuePairVector() {
    this(libVisioMoveJNI.new_VgLocationValuePairVector__SWIG_0(), true);
  }

  public VgLocationValuePairVector(long n) {
    this(libVisioMoveJNI.new_VgLocationValuePairVector__SWIG_1(n), true);
  }

  public long size() {
    return libVisioMoveJNI.VgLocationValuePairVector_size(swigCPtr, this);
  }

  public long capacity() {
    return libVisioMoveJNI.VgLocationValuePairVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgLocationValuePairVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgLocationValuePairVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgLocationValuePairVector_clear(swigCPtr, this);
  }

  public void add(VgLocationDoublePair x) {
    // getCPtr turns a null x into a zero handle, and the Java object is passed alongside it.
    libVisioMoveJNI.VgLocationValuePairVector_add(swigCPtr, this, VgLocationDoublePair.getCPtr(x), x);
  }

  public VgLocationDoublePair get(int i) {
    // The element is wrapped with its own flag false, so its delete or finalize never releases
    // that entry.
    return new VgLocationDoublePair(libVisioMoveJNI.VgLocationValuePairVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, VgLocationDoublePair val) {
    libVisioMoveJNI.VgLocationValuePairVector_set(swigCPtr, this, i, VgLocationDoublePair.getCPtr(val), val);
  }

}
