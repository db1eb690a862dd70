/*
 * Wraps a native pointer object that holds a navigation callback, keeping its address in swigCPtr
 * and passing that address to every libVisioMoveJNI call. The public constructors and getNull
 * create native objects that this wrapper owns. delete, called directly or from finalize, frees
 * the native object only when it is owned, then sets the address to 0. Accessors return
 * VgINavigationCallback views that do not own what they point to.
 */
package com.renlevex.libVisioMove;

public class VgINavigationCallbackConstRefPtr {
  /**
   * True only when this wrapper must free the native object. It is cleared before the native
   * delete, so a repeated delete frees nothing.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgINavigationCallbackConstRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so callers can pass a missing object without a null check.
   */
  protected static long getCPtr(VgINavigationCallbackConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalizer and an explicit call cannot both free the same native object.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgINavigationCallbackConstRefPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgINavigationCallbackConstRefPtr() {
    this(libVisioMoveJNI.new_VgINavigationCallbackConstRefPtr__SWIG_0(), true);
  }

  public VgINavigationCallbackConstRefPtr(VgINavigationCallback _t) {
    this(libVisioMoveJNI.new_VgINavigationCallbackConstRefPtr__SWIG_1(VgINavigationCallback.getCPtr(_t), _t), true);
  }

  public VgINavigationCallbackConstRefPtr(VgINavigationCallbackConstRefPtr _r) {
    this(libVisioMoveJNI.new_VgINavigationCallbackConstRefPtr__SWIG_2(VgINavigationCallbackConstRefPtr.getCPtr(_r), _r), true);
  }

  public static VgINavigationCallbackConstRefPtr getNull() {
    return new VgINavigationCallbackConstRefPtr(libVisioMoveJNI.VgINavigationCallbackConstRefPtr_getNull(), true);
  }

  public VgINavigationCallbackConstRefPtr set(VgINavigationCallback _t) {
    // The result is built with ownership false, so it never frees the native object it points to.
    return new VgINavigationCallbackConstRefPtr(libVisioMoveJNI.VgINavigationCallbackConstRefPtr_set(swigCPtr, this, VgINavigationCallback.getCPtr(_t), _t), false);
  }

  public VgINavigationCallback __ref__() {
    return new VgINavigationCallback(libVisioMoveJNI.VgINavigationCallbackConstRefPtr___ref__(swigCPtr, this), false);
  }

  public VgINavigationCallback __deref__() {
    long cPtr = libVisioMoveJNI.VgINavigationCallbackConstRefPtr___deref__(swigCPtr, this);
    // A native address of 0 becomes null rather than a wrapper around address 0.
    return (cPtr == 0) ? null : new VgINavigationCallback(cPtr, false);
  }

  public VgINavigationCallback get() {
    long cPtr = libVisioMoveJNI.VgINavigationCallbackConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgINavigationCallback(cPtr, false);
  }

  public boolean isValid() {
    return libVisioMoveJNI.VgINavigationCallbackConstRefPtr_isValid(swigCPtr, this);
  }

  public void ref() {
    libVisioMoveJNI.VgINavigationCallbackConstRefPtr_ref(swigCPtr, this);
  }

  public int unref() {
    return libVisioMoveJNI.VgINavigationCallbackConstRefPtr_unref(swigCPtr, this);
  }

  public int getNbReferences() {
    return libVisioMoveJNI.VgINavigationCallbackConstRefPtr_getNbReferences(swigCPtr, this);
  }

}
