/*
 * Java proxy for a native vector of line descriptor references, forwarding every operation to
 * libVisioMoveJNI along with the stored native pointer. Public constructors allocate the native
 * vector and own it; delete frees it and zeroes the pointer, and finalize calls delete.
 */
package com.renlevex.libVisioMove;

public class VgLineDescriptorVector {
  private long swigCPtr;
  /**
   * True when delete must free the native vector, as for instances built by the public
   * constructors.
   */
  protected boolean swigCMemOwn;

  protected VgLineDescriptorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgLineDescriptorVector obj) {
    // A null wrapper maps to a zero pointer for the native call.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before freeing, and the method is synchronized, so repeated or concurrent
   * calls free native memory at most once.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgLineDescriptorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgLineDescriptorVector() {
    this(libVisioMoveJNI.new_VgLineDescriptorVector__SWIG_0(), true);
  }

  public VgLineDescriptorVector(long size) {
    this(libVisioMoveJNI.new_VgLineDescriptorVector__SWIG_1(size), true);
  }

  public long size() {
    return libVisioMoveJNI.VgLineDescriptorVector_size(swigCPtr, this);
  }

  public long capacity() {
    return libVisioMoveJNI.VgLineDescriptorVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgLineDescriptorVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgLineDescriptorVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgLineDescriptorVector_clear(swigCPtr, this);
  }

  public void add(VgLineDescriptorRefPtr x) {
    libVisioMoveJNI.VgLineDescriptorVector_add(swigCPtr, this, VgLineDescriptorRefPtr.getCPtr(x), x);
  }

  /**
   * The wrapper is created with ownership false, so deleting it does not free the element the
   * vector still holds.
   */
  public VgLineDescriptorRefPtr get(int i) {
    return new VgLineDescriptorRefPtr(libVisioMoveJNI.VgLineDescriptorVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, VgLineDescriptorRefPtr val) {
    libVisioMoveJNI.VgLineDescriptorVector_set(swigCPtr, this, i, VgLineDescriptorRefPtr.getCPtr(val), val);
  }

}
