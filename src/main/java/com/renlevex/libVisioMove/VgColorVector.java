/*
 * Java handle over a native vector of colors, with every operation forwarded to libVisioMoveJNI
 * along with the stored pointer. The ownership flag decides whether delete frees the native
 * vector, and get wraps elements without ownership.
 */
package com.renlevex.libVisioMove;

public class VgColorVector {
  /**
   * True when this wrapper must free the native vector; the public constructors always pass true.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgColorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgColorVector obj) {
    // A null wrapper becomes pointer 0 for native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete, so a repeated delete cannot free the vector twice.
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgColorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgColorVector() {
    this(libVisioMoveJNI.new_VgColorVector__SWIG_0(), true);
  }

  public VgColorVector(long n) {
    this(libVisioMoveJNI.new_VgColorVector__SWIG_1(n), true);
  }

  public long size() {
    return libVisioMoveJNI.VgColorVector_size(swigCPtr, this);
  }

  public long capacity() {
    return libVisioMoveJNI.VgColorVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgColorVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgColorVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgColorVector_clear(swigCPtr, this);
  }

  public void add(VgColor x) {
    libVisioMoveJNI.VgColorVector_add(swigCPtr, this, VgColor.getCPtr(x), x);
  }

  public VgColor get(int i) {
    // Passing false means the returned VgColor never frees the element, which the vector still
    // owns.
    return new VgColor(libVisioMoveJNI.VgColorVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, VgColor val) {
    libVisioMoveJNI.VgColorVector_set(swigCPtr, this, i, VgColor.getCPtr(val), val);
  }

}
