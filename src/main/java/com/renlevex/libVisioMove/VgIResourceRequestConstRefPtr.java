package com.renlevex.libVisioMove;

/**
 * Resource request reference counting smart pointers.
 */
public class VgIResourceRequestConstRefPtr {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() frees the native smart pointer. A non-owning wrapper only
   * forgets it.
   */
  protected VgIResourceRequestConstRefPtr(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIResourceRequestConstRefPtr obj) {
    // A null wrapper reaches native code as pointer 0.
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
        // Ownership is cleared before the native delete, so a second call cannot free the same
        // pointer again.
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIResourceRequestConstRefPtr(swigCPtr);
      }
      // This is zeroed even when not owning, so the wrapper counts as released afterwards.
      swigCPtr = 0;
    }
  }

  public VgIResourceRequestConstRefPtr() {
    this(libVisioMoveJNI.new_VgIResourceRequestConstRefPtr__SWIG_0(), true);
  }

  /**
   * Parameter constructor of SharedRef object.
   * @param object Given object.
   */
  public VgIResourceRequestConstRefPtr(VgIResourceRequest object) {
    // The Java object is passed along with its pointer so it stays reachable during the native
    // call.
    this(libVisioMoveJNI.new_VgIResourceRequestConstRefPtr__SWIG_1(VgIResourceRequest.getCPtr(object), object), true);
  }

  /**
   * Copy constructor of SharedRef objects.
   * @param ref Copied RefPtr.
   */
  public VgIResourceRequestConstRefPtr(VgIResourceRequestConstRefPtr ref) {
    this(libVisioMoveJNI.new_VgIResourceRequestConstRefPtr__SWIG_2(VgIResourceRequestConstRefPtr.getCPtr(ref), ref), true);
  }

  /**
   * Access the "null" shared reference. This allows generating a reference that do not point to anything.
   * @return Pointer to the "null" reference.
   */
  public static VgIResourceRequestConstRefPtr getNull() {
    return new VgIResourceRequestConstRefPtr(libVisioMoveJNI.VgIResourceRequestConstRefPtr_getNull(), true);
  }

  /**
   * Set object with a new reference.
   * @param object A reference of object to redirect the reference.
   * @return Pointer pointing to the given object.
   */
  public VgIResourceRequestConstRefPtr set(VgIResourceRequest object) {
    // The returned wrapper does not own its pointer, so dropping it never deletes native memory.
    return new VgIResourceRequestConstRefPtr(libVisioMoveJNI.VgIResourceRequestConstRefPtr_set(swigCPtr, this, VgIResourceRequest.getCPtr(object), object), false);
  }

  /**
   * Get the object's reference.
   * @return Reference to the contained object.
   */
  public VgIResourceRequest __ref__() {
    // Unlike __deref__ and get, there is no zero check here. The wrapper never frees the object.
    return new VgIResourceRequest(libVisioMoveJNI.VgIResourceRequestConstRefPtr___ref__(swigCPtr, this), false);
  }

  /**
   * Get the object's pointer.
   * @return Pointer to the contained object.
   */
  public VgIResourceRequest __deref__() {
    long cPtr = libVisioMoveJNI.VgIResourceRequestConstRefPtr___deref__(swigCPtr, this);
    // A zero native pointer, as held by the null reference, comes back as Java null.
    return (cPtr == 0) ? null : new VgIResourceRequest(cPtr, false);
  }

  /**
   * Allow access redirection to pointed object.
   * @return The pointed object, to de-reference again.
   */
  public VgIResourceRequest get() {
    long cPtr = libVisioMoveJNI.VgIResourceRequestConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgIResourceRequest(cPtr, false);
  }

  /**
   * Checks whether this pointer is valid or invalid.
   * Ref pointer is considered as valid when it does point to an object.
   * @return Whether this pointer is valid or invalid.
   */
  public boolean isValid() {
    return libVisioMoveJNI.VgIResourceRequestConstRefPtr_isValid(swigCPtr, this);
  }

  /**
   * Externalize reference count to pointed object. The caller is responsible to decrease the retrieved reference.
   */
  public void ref() {
    // Each ref() must be balanced by one unref(), or the count never drops back.
    libVisioMoveJNI.VgIResourceRequestConstRefPtr_ref(swigCPtr, this);
  }

  /**
   * Remove an external reference.
   * Note that the caller is responsible to do this after having called the ref method, otherwise it would create a leak.
   * @return Counter value after operation.
   */
  public int unref() {
    return libVisioMoveJNI.VgIResourceRequestConstRefPtr_unref(swigCPtr, this);
  }

  /**
   * Retrieves number of reference to pointed object.
   * @return Number of references to pointed objects.
   */
  public int getNbReferences() {
    return libVisioMoveJNI.VgIResourceRequestConstRefPtr_getNbReferences(swigCPtr, this);
  }

}
