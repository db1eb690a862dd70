/*
 * Wraps a native growable list of strings through the raw pointer in swigCPtr. Each method
 * forwards that pointer and this wrapper to libVisioMoveJNI. Wrappers built by the public
 * constructors own the native list and free it in delete.
 */
package com.renlevex.libVisioMove;

public class VgStringVector {
  /**
   * True only for wrappers that must free the native list; the protected constructor lets a caller
   * wrap a pointer it does not hand over.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgStringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgStringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroing swigCPtr even when not owned makes later calls pass pointer 0 instead of a freed
   * address.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      libVisioMoveJNI.delete_VgStringVector(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VgStringVector() {
    this(libVisioMoveJNI.new_VgStringVector__SWIG_0(), true);
  }

  public VgStringVector(long capacity) {
    this(libVisioMoveJNI.new_VgStringVector__SWIG_1(capacity), true);
  }

  public long size() {
    return libVisioMoveJNI.VgStringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return libVisioMoveJNI.VgStringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgStringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgStringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgStringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    libVisioMoveJNI.VgStringVector_add(swigCPtr, this, x);
  }

  /**
   * Indexes are int while size() and capacity() return long, so positions above Integer.MAX_VALUE
   * cannot be reached through get or set.
   */
  public String get(int i) {
    return libVisioMoveJNI.VgStringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    libVisioMoveJNI.VgStringVector_set(swigCPtr, this, i, val);
  }

}
