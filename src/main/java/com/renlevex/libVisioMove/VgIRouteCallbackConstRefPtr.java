package com.renlevex.libVisioMove;

/**
 * IRouteCallback reference counting smart pointers.
 */
public class VgIRouteCallbackConstRefPtr {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() frees the native smart pointer. Borrowed wrappers only
   * drop their pointer.
   */
  protected VgIRouteCallbackConstRefPtr(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIRouteCallbackConstRefPtr obj) {
    // A null wrapper is handed to native code as pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // Note: this method can be called by the JVM at any time.
    delete();
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so finalize after an explicit delete
        // cannot free twice.
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIRouteCallbackConstRefPtr(swigCPtr);
      }
      // This is zeroed whether or not it owned the pointer, so repeated delete calls do nothing.
      swigCPtr = 0;
    }
  }

  public VgIRouteCallbackConstRefPtr() {
    this(libVisioMoveJNI.new_VgIRouteCallbackConstRefPtr__SWIG_0(), true);
  }

  /**
   * Parameter constructor of SharedRef object.
   * @param object Given object.
   */
  public VgIRouteCallbackConstRefPtr(VgIRouteCallback object) {
    // Passing the Java object as well keeps it reachable while the native constructor runs.
    this(libVisioMoveJNI.new_VgIRouteCallbackConstRefPtr__SWIG_1(VgIRouteCallback.getCPtr(object), object), true);
  }

  /**
   * Copy constructor of SharedRef objects.
   * @param ref Copied RefPtr.
   */
  public VgIRouteCallbackConstRefPtr(VgIRouteCallbackConstRefPtr ref) {
    this(libVisioMoveJNI.new_VgIRouteCallbackConstRefPtr__SWIG_2(VgIRouteCallbackConstRefPtr.getCPtr(ref), ref), true);
  }

  /**
   * Access the "null" shared reference. This allows generating a reference that do not point to anything.
   * @return Pointer to the "null" reference.
   */
  public static VgIRouteCallbackConstRefPtr getNull() {
    return new VgIRouteCallbackConstRefPtr(libVisioMoveJNI.VgIRouteCallbackConstRefPtr_getNull(), true);
  }

  /**
   * Set object with a new reference.
   * @param object A reference of object to redirect the reference.
   * @return Pointer pointing to the given object.
   */
  public VgIRouteCallbackConstRefPtr set(VgIRouteCallback object) {
    // The result is created non-owning, so discarding it leaves the native reference untouched.
    return new VgIRouteCallbackConstRefPtr(libVisioMoveJNI.VgIRouteCallbackConstRefPtr_set(swigCPtr, this, VgIRouteCallback.getCPtr(object), object), false);
  }

  /**
   * Get the object's reference.
   * @return Reference to the contained object.
   */
  public VgIRouteCallback __ref__() {
    // This path has no zero check, unlike __deref__ and get. The returned wrapper never frees the
    // callback.
    return new VgIRouteCallback(libVisioMoveJNI.VgIRouteCallbackConstRefPtr___ref__(swigCPtr, this), false);
  }

  /**
   * Get the object's pointer.
   * @return Pointer to the contained object.
   */
  public VgIRouteCallback __deref__() {
    long cPtr = libVisioMoveJNI.VgIRouteCallbackConstRefPtr___deref__(swigCPtr, this);
    // A zero pointer, for example from the null reference, is returned as Java null.
    return (cPtr == 0) ? null : new VgIRouteCallback(cPtr, false);
  }

  /**
   * Allow access redirection to pointed object.
   * @return The pointed object, to de-reference again.
   */
  public VgIRouteCallback get() {
    long cPtr = libVisioMoveJNI.VgIRouteCallbackConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgIRouteCallback(cPtr, false);
  }

  /**
   * Checks whether this pointer is valid or invalid.
   * Ref pointer is considered as valid when it does point to an object.
   * @return Whether this pointer is valid or invalid.
   */
  public boolean isValid() {
    return libVisioMoveJNI.VgIRouteCallbackConstRefPtr_isValid(swigCPtr, this);
  }

  /**
   * Externalize reference count to pointed object. The caller is responsible to decrease the retrieved reference.
   */
  public void ref() {
    // An external reference taken here stays counted until a matching unref() call.
    libVisioMoveJNI.VgIRouteCallbackConstRefPtr_ref(swigCPtr, this);
  }

  /**
   * Remove an external reference.
   * Note that the caller is responsible to do this after having called the ref method, otherwise it would create a leak.
   * @return Counter value after operation.
   */
  public int unref() {
    return libVisioMoveJNI.VgIRouteCallbackConstRefPtr_unref(swigCPtr, this);
  }

  /**
   * Retrieves number of reference to pointed object.
   * @return Number of references to pointed objects.
   */
  public int getNbReferences() {
    return libVisioMoveJNI.VgIRouteCallbackConstRefPtr_getNbReferences(swigCPtr, this);
  }

}
