/*
 * Wraps a native const reference pointer to a VgReferenced object in a Java handle that holds the
 * native address and an ownership flag. Public constructors and getNull produce owning handles,
 * while set, __ref__, __deref__ and get return non-owning views. Only owning handles free native
 * memory, through delete or finalize.
 */
package com.renlevex.libVisioMove;

public class VgReferencedConstRefPtr {
  private long swigCPtr;
  /**
   * True only for handles built by a public constructor or getNull; delete clears it before the
   * native free so that free runs at most once.
   */
  protected boolean swigCMemOwn;

  protected VgReferencedConstRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgReferencedConstRefPtr obj) {
    // A null wrapper yields address 0 instead of throwing a NullPointerException.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared first and the address is zeroed afterwards, so a later call from finalize
   * finds 0 and does nothing; non-owning handles only drop their address.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgReferencedConstRefPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgReferencedConstRefPtr() {
    this(libVisioMoveJNI.new_VgReferencedConstRefPtr__SWIG_0(), true);
  }

  public VgReferencedConstRefPtr(VgReferenced ptr) {
    this(libVisioMoveJNI.new_VgReferencedConstRefPtr__SWIG_1(VgReferenced.getCPtr(ptr), ptr), true);
  }

  public VgReferencedConstRefPtr(VgReferencedConstRefPtr ref) {
    this(libVisioMoveJNI.new_VgReferencedConstRefPtr__SWIG_2(VgReferencedConstRefPtr.getCPtr(ref), ref), true);
  }

  public static VgReferencedConstRefPtr getNull() {
    return new VgReferencedConstRefPtr(libVisioMoveJNI.VgReferencedConstRefPtr_getNull(), true);
  }

  public VgReferencedConstRefPtr set(VgReferenced ptr) {
    return new VgReferencedConstRefPtr(libVisioMoveJNI.VgReferencedConstRefPtr_set(swigCPtr, this, VgReferenced.getCPtr(ptr), ptr), false);
  }

  public VgReferenced __ref__() {
    return new VgReferenced(libVisioMoveJNI.VgReferencedConstRefPtr___ref__(swigCPtr, this), false);
  }

  public VgReferenced __deref__() {
    long cPtr = libVisioMoveJNI.VgReferencedConstRefPtr___deref__(swigCPtr, this);
    // Unlike __ref__, which wraps whatever address it receives, a 0 address here becomes null.
    return (cPtr == 0) ? null : new VgReferenced(cPtr, false);
  }

  public VgReferenced get() {
    long cPtr = libVisioMoveJNI.VgReferencedConstRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgReferenced(cPtr, false);
  }

  public boolean isValid() {
    return libVisioMoveJNI.VgReferencedConstRefPtr_isValid(swigCPtr, this);
  }

  public void ref() {
    libVisioMoveJNI.VgReferencedConstRefPtr_ref(swigCPtr, this);
  }

  public int unref() {
    return libVisioMoveJNI.VgReferencedConstRefPtr_unref(swigCPtr, this);
  }

  public int getNbReferences() {
    return libVisioMoveJNI.VgReferencedConstRefPtr_getNbReferences(swigCPtr, this);
  }

}
