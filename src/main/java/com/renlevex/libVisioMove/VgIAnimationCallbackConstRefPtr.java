/*
 * Wraps a native reference-counted pointer to a VgIAnimationCallback so Java code can create,
 * copy, reassign and inspect it through libVisioMoveJNI calls. Each instance holds a native
 * address and an ownership flag. delete frees the native object only when the flag is set, and
 * finalize calls delete so garbage collection releases owned pointers. Wrappers returned by get,
 * __deref__, __ref__ and set are built without ownership, so dropping them frees nothing.
 */
package com.renlevex.libVisioMove;

public class VgIAnimationCallbackConstRefPtr {
  /**
   * When true, delete hands the native pointer to libVisioMoveJNI for destruction. It is cleared
   * before that call so a second delete cannot free the same object twice.
   */
  protected boolean swigCMemOwn;
  /**
   * Native address, where 0 means no object or already released.
   */
  private long swigCPtr;

  protected VgIAnimationCallbackConstRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so native calls receive a null address instead of Java throwing
   * NullPointerException.
   */
  protected static long getCPtr(VgIAnimationCallbackConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete racing the finalizer releases the native object only once.
   * Afterwards the address is 0 for any later native call.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIAnimationCallbackConstRefPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgIAnimationCallbackConstRefPtr() {
    this(libVisioMoveJNI.new_VgIAnimationCallbackConstRefPtr__SWIG_0(), true);
  }

  public VgIAnimationCallbackConstRefPtr(VgIAnimationCallback obj) {
    this(libVisioMoveJNI.new_VgIAnimationCallbackConstRefPtr__SWIG_1(VgIAnimationCallback.getCPtr(obj), obj), true);
  }

  public VgIAnimationCallbackConstRefPtr(VgIAnimationCallbackConstRefPtr ptr) {
    this(libVisioMoveJNI.new_VgIAnimationCallbackConstRefPtr__SWIG_2(getCPtr(ptr), ptr), true);
  }

  public static VgIAnimationCallbackConstRefPtr getNull() {
    return new VgIAnimationCallbackConstRefPtr(libVisioMoveJNI.VgIAnimationCallbackConstRefPtr_getNull(), true);
  }

  public VgIAnimationCallbackConstRefPtr set(VgIAnimationCallback obj) {
    // The result is wrapped with ownership false, so discarding it never frees native memory.
    return new VgIAnimationCallbackConstRefPtr(libVisioMoveJNI.VgIAnimationCallbackConstRefPtr_set(swigCPtr, this, VgIAnimationCallback.getCPtr(obj), obj), false);
  }

  public VgIAnimationCallback __ref__() {
    return new VgIAnimationCallback(libVisioMoveJNI.VgIAnimationCallbackConstRefPtr___ref__(swigCPtr, this), false);
  }

  public VgIAnimationCallback __deref__() {
    long cPtr = libVisioMoveJNI.VgIAnimationCallbackConstRefPtr___deref__(swigCPtr, this);
    // A native 0 becomes null rather than a wrapper around address 0.
    return (cPtr == 0) ? null : new VgIAnimationCallback(cPtr, false);
  }

  public VgIAnimationCallback get() {
    long cPtr = libVisioMoveJNI.VgIAnimationCallbackConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgIAnimationCallback(cPtr, false);
  }

  public boolean isValid() {
    return libVisioMoveJNI.VgIAnimationCallbackConstRefPtr_isValid(swigCPtr, this);
  }

  public void ref() {
    libVisioMoveJNI.VgIAnimationCallbackConstRefPtr_ref(swigCPtr, this);
  }

  public int unref() {
    return libVisioMoveJNI.VgIAnimationCallbackConstRefPtr_unref(swigCPtr, this);
  }

  public int getNbReferences() {
    return libVisioMoveJNI.VgIAnimationCallbackConstRefPtr_getNbReferences(swigCPtr, this);
  }

}
