/*
 * Wraps a native instance factory, held as a raw address in swigCPtr, and forwards each
 * instantiate overload to its own libVisioMoveJNI entry. Every overload passes this factory's
 * address with the descriptor's address and wraps the returned address in a typed
 * reference-pointer object that owns it. delete frees the native factory at most once, and
 * finalize calls delete when the garbage collector reclaims the wrapper.
 */
package com.renlevex.libVisioMove;

public class VgInstanceFactory {
  /**
   * Native address; 0 means no object or already released.
   */
  private long swigCPtr;

  /**
   * Only when true does delete free the native object.
   */
  protected boolean swigCMemOwn;

  protected VgInstanceFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0 so it can be passed as a null pointer.
   */
  protected static long getCPtr(VgInstanceFactory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalize cannot both free; clearing the flag first and
   * zeroing the address makes any second call skip everything.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgInstanceFactory(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The descriptor object is passed with its address so it stays reachable during the native call;
   * true makes the result wrapper own what it gets.
   */
  public VgAnimationRefPtr instantiate(VgAnimationDescriptorConstRefPtr descriptor) {
    return new VgAnimationRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_2(swigCPtr, this, VgAnimationDescriptorConstRefPtr.getCPtr(descriptor), descriptor), true);
  }

  public VgAnimationRefPtr instantiate(VgAnimationDescriptorRefPtr descriptor) {
    return new VgAnimationRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_3(swigCPtr, this, VgAnimationDescriptorRefPtr.getCPtr(descriptor), descriptor), true);
  }

  public VgLayerRefPtr instantiate(VgLayerDescriptorConstRefPtr descriptor) {
    return new VgLayerRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_4(swigCPtr, this, VgLayerDescriptorConstRefPtr.getCPtr(descriptor), descriptor), true);
  }

  /**
   * Same pattern as the others; only the entry number and wrapper type change.
   */
  public VgLayerRefPtr instantiate(VgLayerDescriptorRefPtr descriptor) {
    return new VgLayerRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_5(swigCPtr, this, VgLayerDescriptorRefPtr.getCPtr(descriptor), descriptor), true);
  }

  public VgLinkRefPtr instantiate(VgLinkDescriptorConstRefPtr descriptor) {
    return new VgLinkRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_6(swigCPtr, this, VgLinkDescriptorConstRefPtr.getCPtr(descriptor), descriptor), true);
  }

  public VgLinkRefPtr instantiate(VgLinkDescriptorRefPtr descriptor) {
    return new VgLinkRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_7(swigCPtr, this, VgLinkDescriptorRefPtr.getCPtr(descriptor), descriptor), true);
  }

  public VgLineRefPtr instantiate(VgLineDescriptorConstRefPtr descriptor) {
    return new VgLineRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_8(swigCPtr, this, VgLineDescriptorConstRefPtr.getCPtr(descriptor), descriptor), true);
  }

  public VgLineRefPtr instantiate(VgLineDescriptorRefPtr descriptor) {
    return new VgLineRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_9(swigCPtr, this, VgLineDescriptorRefPtr.getCPtr(descriptor), descriptor), true);
  }

  public VgPointRefPtr instantiate(VgPointDescriptorConstRefPtr descriptor) {
    return new VgPointRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_10(swigCPtr, this, VgPointDescriptorConstRefPtr.getCPtr(descriptor), descriptor), true);
  }

  /**
   * After delete, swigCPtr is 0, so any instantiate call made then passes address 0.
   */
  public VgPointRefPtr instantiate(VgPointDescriptorRefPtr descriptor) {
    return new VgPointRefPtr(libVisioMoveJNI.VgInstanceFactory_instantiate__SWIG_11(swigCPtr, this, VgPointDescriptorRefPtr.getCPtr(descriptor), descriptor), true);
  }

}
