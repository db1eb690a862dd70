package com.renlevex.libVisioMove;

public class VgIPlaceListenerConstRefPtr {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgIPlaceListenerConstRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIPlaceListenerConstRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Wrappers from the public constructors and getNull() own their pointer; delete() or finalize()
   * frees it once, then zeroes it.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIPlaceListenerConstRefPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

/** Default constructor */
  public VgIPlaceListenerConstRefPtr() {
    this(libVisioMoveJNI.new_VgIPlaceListenerConstRefPtr__SWIG_0(), true);
  }

/** Constructor from an RO reference to an object */
  public VgIPlaceListenerConstRefPtr(VgIPlaceListener pObject) {
    this(libVisioMoveJNI.new_VgIPlaceListenerConstRefPtr__SWIG_1(VgIPlaceListener.getCPtr(pObject), pObject), true);
  }

/** Copy constructor. */
  public VgIPlaceListenerConstRefPtr(VgIPlaceListenerConstRefPtr src) {
    this(libVisioMoveJNI.new_VgIPlaceListenerConstRefPtr__SWIG_2(VgIPlaceListenerConstRefPtr.getCPtr(src), src), true);
  }

/** Get a null safe ref counted pointer. */
  public static VgIPlaceListenerConstRefPtr getNull() {
    // Unlike set(), the returned wrapper owns its native pointer and frees it on delete().
    return new VgIPlaceListenerConstRefPtr(libVisioMoveJNI.VgIPlaceListenerConstRefPtr_getNull(), true);
  }

/** Set a new object to point to. */
  public VgIPlaceListenerConstRefPtr set(VgIPlaceListener pObject) {
    // The result is built with ownership false, so discarding it never frees the native pointer;
    // this wrapper keeps its own ownership.
    return new VgIPlaceListenerConstRefPtr(libVisioMoveJNI.VgIPlaceListenerConstRefPtr_set(swigCPtr, this, VgIPlaceListener.getCPtr(pObject), pObject), false);
  }

/** Get a reference to the stored object (if any) */
  public VgIPlaceListener __ref__() {
    // The returned wrapper does not own the listener, so discarding it leaves the native object
    // alone.
    return new VgIPlaceListener(libVisioMoveJNI.VgIPlaceListenerConstRefPtr___ref__(swigCPtr, this), false);
  }

/** Get a pointer to the stored object (if any), return NULL if no
   * object is stored. */
  public VgIPlaceListener __deref__() {
    long cPtr = libVisioMoveJNI.VgIPlaceListenerConstRefPtr___deref__(swigCPtr, this);
    return (cPtr == 0) ? null : new VgIPlaceListener(cPtr, false);
  }

/**
   * If the manipulated object is not a null object, returns it.
   * Else return NULL.
   */
  public VgIPlaceListener get() {
    // A native 0 becomes Java null; a returned listener wrapper does not own the object and never
    // frees it.
    long cPtr = libVisioMoveJNI.VgIPlaceListenerConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgIPlaceListener(cPtr, false);
  }

/**
   * Return a boolean to indicate if this reference points to a valid object.
   */
  public boolean isValid() {
    return libVisioMoveJNI.VgIPlaceListenerConstRefPtr_isValid(swigCPtr, this);
  }

/** Increment the reference counter */
  public void ref() {
    libVisioMoveJNI.VgIPlaceListenerConstRefPtr_ref(swigCPtr, this);
  }

/** Decrement the reference counter */
  public int unref() {
    return libVisioMoveJNI.VgIPlaceListenerConstRefPtr_unref(swigCPtr, this);
  }

/** Return the reference counter */
  public int getNbReferences() {
    return libVisioMoveJNI.VgIPlaceListenerConstRefPtr_getNbReferences(swigCPtr, this);
  }

}
