/*
 * Wraps a native reference-counted pointer to a navigation listener, holding its native address
 * plus an ownership flag so the Java side frees its native copy at most once. Constructors and
 * getNull allocate an owned native pointer through libVisioMoveJNI, while set, get, __ref__ and
 * __deref__ return non-owning views, and ref, unref and getNbReferences pass straight to the
 * native reference count.
 */
package com.renlevex.libVisioMove;

public class VgINavigationListenerConstRefPtr {
  /**
   * When true, delete must free the native object; it is cleared before the native call.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgINavigationListenerConstRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgINavigationListenerConstRefPtr obj) {
    // A null wrapper maps to address 0 for the native side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroing swigCPtr makes every call after the first, including the one from finalize, do
   * nothing.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgINavigationListenerConstRefPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgINavigationListenerConstRefPtr() {
    this(libVisioMoveJNI.new_VgINavigationListenerConstRefPtr__SWIG_0(), true);
  }

  public VgINavigationListenerConstRefPtr(VgINavigationListener raw) {
    this(libVisioMoveJNI.new_VgINavigationListenerConstRefPtr__SWIG_1(VgINavigationListener.getCPtr(raw), raw), true);
  }

  public VgINavigationListenerConstRefPtr(VgINavigationListenerConstRefPtr other) {
    this(libVisioMoveJNI.new_VgINavigationListenerConstRefPtr__SWIG_2(VgINavigationListenerConstRefPtr.getCPtr(other), other), true);
  }

  public static VgINavigationListenerConstRefPtr getNull() {
    return new VgINavigationListenerConstRefPtr(libVisioMoveJNI.VgINavigationListenerConstRefPtr_getNull(), true);
  }

  public VgINavigationListenerConstRefPtr set(VgINavigationListener raw) {
    // Marked non-owning (false), so dropping the result never frees memory this wrapper still
    // uses.
    return new VgINavigationListenerConstRefPtr(libVisioMoveJNI.VgINavigationListenerConstRefPtr_set(swigCPtr, this, VgINavigationListener.getCPtr(raw), raw), false);
  }

  public VgINavigationListener __ref__() {
    return new VgINavigationListener(libVisioMoveJNI.VgINavigationListenerConstRefPtr___ref__(swigCPtr, this), false);
  }

  public VgINavigationListener __deref__() {
    long cPtr = libVisioMoveJNI.VgINavigationListenerConstRefPtr___deref__(swigCPtr, this);
    // A native address of 0 becomes null instead of a wrapper around 0.
    return (cPtr == 0) ? null : new VgINavigationListener(cPtr, false);
  }

  public VgINavigationListener get() {
    long cPtr = libVisioMoveJNI.VgINavigationListenerConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgINavigationListener(cPtr, false);
  }

  public boolean isValid() {
    return libVisioMoveJNI.VgINavigationListenerConstRefPtr_isValid(swigCPtr, this);
  }

  public void ref() {
    libVisioMoveJNI.VgINavigationListenerConstRefPtr_ref(swigCPtr, this);
  }

  public int unref() {
    return libVisioMoveJNI.VgINavigationListenerConstRefPtr_unref(swigCPtr, this);
  }

  public int getNbReferences() {
    return libVisioMoveJNI.VgINavigationListenerConstRefPtr_getNbReferences(swigCPtr, this);
  }

}
