package com.renlevex.libVisioMove;

/** Stand-in helper: what the engine's smart pointers share, a handle to a {@link libVisioMoveJNI.Ref}. */
abstract class VgRefPtrBase {
  long swigCPtr;

  VgRefPtrBase(long cPtr) {
    swigCPtr = cPtr;
  }

  VgRefPtrBase(Object target) {
    swigCPtr = libVisioMoveJNI.put(new libVisioMoveJNI.Ref(
        target instanceof VgRefPtrBase ? ((VgRefPtrBase) target).target() : target));
  }

  Object target() {
    return libVisioMoveJNI.target(swigCPtr);
  }

  public boolean isValid() {
    return target() != null;
  }
}
