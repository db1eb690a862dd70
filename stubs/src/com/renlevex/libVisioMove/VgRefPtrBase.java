package com.renlevex.libVisioMove;

/** Stand-in helper: what the engine's smart pointers share, a handle to a {@link libVisioMoveJNI.Ref}. */
abstract class VgRefPtrBase {
  long swigCPtr;
  private boolean swigCMemOwn;

  VgRefPtrBase(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
    swigCMemOwn = cMemoryOwn;
  }

  VgRefPtrBase(Object target) {
    this(libVisioMoveJNI.put(new libVisioMoveJNI.Ref(
        target instanceof VgRefPtrBase ? ((VgRefPtrBase) target).target() : target)), true);
  }

  /** An owning smart pointer gives its handle back when it is collected, as the SWIG proxies do. */
  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    if (swigCMemOwn) {
      swigCMemOwn = false;
      libVisioMoveJNI.release(swigCPtr);
    }
  }

  Object target() {
    return libVisioMoveJNI.target(swigCPtr);
  }

  public boolean isValid() {
    return target() != null;
  }
}
