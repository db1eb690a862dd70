package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's base of referenced objects: holds the handle it was made with. */
public class VgReferenced {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgReferenced(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgReferenced obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      libVisioMoveJNI.release(swigCPtr);
    }
    swigCPtr = 0;
  }
}
