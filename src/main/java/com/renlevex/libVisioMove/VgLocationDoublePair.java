/*
 * Wraps a position-and-double pair behind a long handle and passes that handle to libVisioMoveJNI
 * for every constructor, getter and setter. A wrapper whose own flag is set releases the handle in
 * delete.
 */
package com.renlevex.libVisioMove;

public class VgLocationDoublePair {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgLocationDoublePair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns zero for a null wrapper, so a null argument reaches libVisioMoveJNI as a zero handle.
   */
  protected static long getCPtr(VgLocationDoublePair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared and the handle zeroed, so a second call does nothing, such as
        // finalize after an explicit delete.
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgLocationDoublePair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgLocationDoublePair() {
    this(libVisioMoveJNI.new_VgLocationDoublePair__SWIG_0(), true);
  }

  public VgLocationDoublePair(VgPosition position, double value) {
    this(libVisioMoveJNI.new_VgLocationDoublePair__SWIG_1(VgPosition.getCPtr(position), position, value), true);
  }

  public VgLocationDoublePair(VgLocationDoublePair other) {
    this(libVisioMoveJNI.new_VgLocationDoublePair__SWIG_2(VgLocationDoublePair.getCPtr(other), other), true);
  }

  public void setFirst(VgPosition value) {
    libVisioMoveJNI.VgLocationDoublePair_first_set(swigCPtr, this, VgPosition.getCPtr(value), value);
  }

  public VgPosition getFirst() {
    long cPtr = libVisioMoveJNI.VgLocationDoublePair_first_get(swigCPtr, this);
    // A zero handle becomes null. Otherwise the result has its own flag false, so dropping it
    // never releases the pair's first element.
    return (cPtr == 0) ? null : new VgPosition(cPtr, false);
  }

  public void setSecond(double value) {
    libVisioMoveJNI.VgLocationDoublePair_second_set(swigCPtr, this, value);
  }

  public double getSecond() {
    return libVisioMoveJNI.VgLocationDoublePair_second_get(swigCPtr, this);
  }

}
