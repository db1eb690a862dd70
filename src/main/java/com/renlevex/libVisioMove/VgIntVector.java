/*
 * A growable int vector in native memory whose every operation goes through libVisioMoveJNI, using
 * the same address, ownership flag and single-release delete as the factory wrapper.
 */
package com.renlevex.libVisioMove;

public class VgIntVector {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected VgIntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees only if owned, then zeroes the address so repeated calls do nothing.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both public constructors own their new native vector.
   */
  public VgIntVector() {
    this(libVisioMoveJNI.new_VgIntVector__SWIG_0(), true);
  }

  public VgIntVector(long count) {
    this(libVisioMoveJNI.new_VgIntVector__SWIG_1(count), true);
  }

  public long size() {
    return libVisioMoveJNI.VgIntVector_size(swigCPtr, this);
  }

  public long capacity() {
    return libVisioMoveJNI.VgIntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgIntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgIntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgIntVector_clear(swigCPtr, this);
  }

  public void add(int x) {
    libVisioMoveJNI.VgIntVector_add(swigCPtr, this, x);
  }

  /**
   * Indexes are int, while size and capacity return long.
   */
  public int get(int i) {
    return libVisioMoveJNI.VgIntVector_get(swigCPtr, this, i);
  }

  public void set(int i, int val) {
    libVisioMoveJNI.VgIntVector_set(swigCPtr, this, i, val);
  }

}
