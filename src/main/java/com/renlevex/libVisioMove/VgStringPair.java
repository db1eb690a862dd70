/*
 * Wraps a native pair of two strings through the raw pointer in swigCPtr; every accessor hands
 * that pointer and this wrapper to libVisioMoveJNI, and delete releases the native object at most
 * once.
 */
package com.renlevex.libVisioMove;

public class VgStringPair {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgStringPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgStringPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the free and the pointer is zeroed after it, so a second call,
   * such as finalize after an explicit delete, frees nothing again.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      libVisioMoveJNI.delete_VgStringPair(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VgStringPair() {
    this(libVisioMoveJNI.new_VgStringPair__SWIG_0(), true);
  }

  public VgStringPair(String first, String second) {
    this(libVisioMoveJNI.new_VgStringPair__SWIG_1(first, second), true);
  }

  public VgStringPair(VgStringPair p) {
    // Passing p with its pointer keeps p reachable during the native copy; a null p gives pointer
    // 0.
    this(libVisioMoveJNI.new_VgStringPair__SWIG_2(VgStringPair.getCPtr(p), p), true);
  }

  public void setFirst(String value) {
    libVisioMoveJNI.VgStringPair_first_set(swigCPtr, this, value);
  }

  public String getFirst() {
    return libVisioMoveJNI.VgStringPair_first_get(swigCPtr, this);
  }

  public void setSecond(String value) {
    libVisioMoveJNI.VgStringPair_second_set(swigCPtr, this, value);
  }

  public String getSecond() {
    return libVisioMoveJNI.VgStringPair_second_get(swigCPtr, this);
  }

}
