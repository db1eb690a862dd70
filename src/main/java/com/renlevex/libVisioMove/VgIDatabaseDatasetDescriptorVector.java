/*
 * Wraps a native growable array of VgIDatabaseDatasetDescriptor, forwarding size, capacity,
 * reservation, clearing, appending and indexed access to libVisioMoveJNI along with this object's
 * native address. The public constructors build an owning wrapper. delete, also run by finalize,
 * frees the array once and then zeroes the address. Elements returned by get are wrapped without
 * ownership, so dropping them frees nothing.
 */
package com.renlevex.libVisioMove;

public class VgIDatabaseDatasetDescriptorVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgIDatabaseDatasetDescriptorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIDatabaseDatasetDescriptorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owned. The flag is cleared before the native call, so a repeated delete or a
   * later finalize does not free twice.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIDatabaseDatasetDescriptorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgIDatabaseDatasetDescriptorVector() {
    this(libVisioMoveJNI.new_VgIDatabaseDatasetDescriptorVector__SWIG_0(), true);
  }

  /**
   * n is passed to native code as a long. size and capacity also report long values, while get and
   * set take an int index.
   */
  public VgIDatabaseDatasetDescriptorVector(long n) {
    this(libVisioMoveJNI.new_VgIDatabaseDatasetDescriptorVector__SWIG_1(n), true);
  }

  public long size() {
    return libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_size(swigCPtr, this);
  }

  public long capacity() {
    return libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_clear(swigCPtr, this);
  }

  public void add(VgIDatabaseDatasetDescriptor x) {
    // Passes both the element's native address and the Java object, so a null x reaches native
    // code as address 0.
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_add(swigCPtr, this, VgIDatabaseDatasetDescriptor.getCPtr(x), x);
  }

  public VgIDatabaseDatasetDescriptor get(int i) {
    return new VgIDatabaseDatasetDescriptor(libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, VgIDatabaseDatasetDescriptor val) {
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_set(swigCPtr, this, i, VgIDatabaseDatasetDescriptor.getCPtr(val), val);
  }

}
