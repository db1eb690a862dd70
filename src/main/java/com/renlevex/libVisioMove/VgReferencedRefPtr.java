/*
 * Wraps a native mutable reference pointer to a VgReferenced object with the same
 * address-plus-ownership scheme as the const variant: owning handles come from constructors and
 * getNull, and non-owning views come from set, __ref__, __deref__ and get. The many extra
 * constructors each take a reference pointer of a more specific type, read that wrapper's address
 * through its getCPtr, and pass it to a separate numbered native entry that returns a new address,
 * which this handle then owns. As a result, any of those pointer kinds can be held as this one
 * type. ref, unref and getNbReferences forward native calls on the stored address.
 */
package com.renlevex.libVisioMove;

public class VgReferencedRefPtr {
  private long swigCPtr;
  /**
   * Set to true by every public constructor and getNull, and to false for views returned by set,
   * __ref__, __deref__ and get; only a true flag lets delete call the native free.
   */
  protected boolean swigCMemOwn;

  protected VgReferencedRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so every constructor taking a wrapper can pass a null
   * argument down without a NullPointerException.
   */
  protected static long getCPtr(VgReferencedRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs the native free at most once: clearing the flag before the call means a second delete,
   * such as finalize after an explicit call, sees address 0 and skips the free. Because the method
   * is synchronized, two threads cannot both pass the checks for the same handle.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgReferencedRefPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgReferencedRefPtr() {
    this(libVisioMoveJNI.new_VgReferencedRefPtr__SWIG_0(), true);
  }

  public VgReferencedRefPtr(VgReferenced ptr) {
    // The Java object is passed along with its address; a null ptr reaches the native call as
    // address 0.
    this(libVisioMoveJNI.new_VgReferencedRefPtr__SWIG_1(VgReferenced.getCPtr(ptr), ptr), true);
  }

  public VgReferencedRefPtr(VgReferencedRefPtr ref) {
    // The new handle owns whatever address the native copy call returns, regardless of whether ref
    // owns its own address.
    this(libVisioMoveJNI.new_VgReferencedRefPtr__SWIG_2(VgReferencedRefPtr.getCPtr(ref), ref), true);
  }

  /**
   * This handle is owning, so dropping it frees the native object that getNull returned.
   */
  public static VgReferencedRefPtr getNull() {
    return new VgReferencedRefPtr(libVisioMoveJNI.VgReferencedRefPtr_getNull(), true);
  }

  public VgReferencedRefPtr set(VgReferenced ptr) {
    // The returned wrapper is non-owning, so its collection never frees native memory; this handle
    // keeps its own address and flag unchanged.
    return new VgReferencedRefPtr(libVisioMoveJNI.VgReferencedRefPtr_set(swigCPtr, this, VgReferenced.getCPtr(ptr), ptr), false);
  }

  public VgReferenced __ref__() {
    // There is no zero check here, so a 0 address still produces a VgReferenced wrapper rather
    // than null.
    return new VgReferenced(libVisioMoveJNI.VgReferencedRefPtr___ref__(swigCPtr, this), false);
  }

  public VgReferenced __deref__() {
    // A 0 address becomes null, so callers must check the result before use; get below follows the
    // same rule.
    long cPtr = libVisioMoveJNI.VgReferencedRefPtr___deref__(swigCPtr, this);
    return (cPtr == 0) ? null : new VgReferenced(cPtr, false);
  }

  public VgReferenced get() {
    long cPtr = libVisioMoveJNI.VgReferencedRefPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VgReferenced(cPtr, false);
  }

  public boolean isValid() {
    // The answer comes straight from the native side, computed on the stored address; after delete
    // that address is 0.
    return libVisioMoveJNI.VgReferencedRefPtr_isValid(swigCPtr, this);
  }

  public VgReferencedRefPtr(VgAnimationRefPtr ref) {
    // Each conversion constructor from here down to the VgINavigationListenerRefPtr one follows
    // one pattern: take the source wrapper's address (0 when ref is null), hand it and the wrapper
    // to its own numbered native entry, and own the returned address. The source wrapper's
    // ownership flag is not changed.
    this(libVisioMoveJNI.new___dummy_10__(VgAnimationRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgAnimationDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_11__(VgAnimationDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgAxialRotationQuaternionFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_12__(VgAxialRotationQuaternionFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgBinaryBufferRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_13__(VgBinaryBufferRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgDiscreteQuaternionFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_14__(VgDiscreteQuaternionFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgDiscreteVectorFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_15__(VgDiscreteVectorFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgFloatInterpolationFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_16__(VgFloatInterpolationFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_17__(VgFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgGeoReferencedSRSRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_18__(VgGeoReferencedSRSRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIAnimationCallbackRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_19__(VgIAnimationCallbackRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIEnginePostDrawCallbackRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_20__(VgIEnginePostDrawCallbackRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIResourceCallbackRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_21__(VgIResourceCallbackRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIResourceRequestRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_22__(VgIResourceRequestRefPtr.getCPtr(ref), ref), true);
  }

  /**
   * The native entry numbers rise by one in declaration order, one per source type; adding a
   * conversion requires a matching static method in libVisioMoveJNI.
   */
  public VgReferencedRefPtr(VgManipulatorListenerRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_23__(VgManipulatorListenerRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgITextureRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_24__(VgITextureRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgLayerRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_25__(VgLayerRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgLayerDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_26__(VgLayerDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgLightRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_27__(VgLightRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgMatrixInterpolationFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_28__(VgMatrixInterpolationFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgMetricSRSRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_29__(VgMetricSRSRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgQuaternionInterpolationFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_30__(VgQuaternionInterpolationFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgSinusoidalVectorOffsetFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_31__(VgSinusoidalVectorOffsetFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgSpatialRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_32__(VgSpatialRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgSplineOrientationQuaternionFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_33__(VgSplineOrientationQuaternionFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgSplineVectorFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_34__(VgSplineVectorFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgSRSRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_35__(VgSRSRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgVectorInterpolationFunctorDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_36__(VgVectorInterpolationFunctorDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIconMarkerDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_37__(VgIconMarkerDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  /**
   * Geometry, marker, routing and navigation pointer kinds convert in the same way as the
   * animation and descriptor kinds above.
   */
  public VgReferencedRefPtr(VgIGeometryRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_38__(VgIGeometryRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIGeometryCallbackRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_39__(VgIGeometryCallbackRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgLineRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_40__(VgLineRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgLineDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_41__(VgLineDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgLinkRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_42__(VgLinkRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgLinkDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_43__(VgLinkDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgMarkerRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_44__(VgMarkerRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgMarkerDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_45__(VgMarkerDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgPointRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_46__(VgPointRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgPointDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_47__(VgPointDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgTextMarkerDescriptorRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_48__(VgTextMarkerDescriptorRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIPlaceListenerRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_49__(VgIPlaceListenerRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIRoutingNodeRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_50__(VgIRoutingNodeRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIRouteRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_51__(VgIRouteRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgIRouteCallbackRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_52__(VgIRouteCallbackRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgINavigationRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_53__(VgINavigationRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgINavigationInstructionRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_54__(VgINavigationInstructionRefPtr.getCPtr(ref), ref), true);
  }

  public VgReferencedRefPtr(VgINavigationCallbackRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_55__(VgINavigationCallbackRefPtr.getCPtr(ref), ref), true);
  }

  /**
   * This is the last conversion; it uses the highest numbered native entry in the class.
   */
  public VgReferencedRefPtr(VgINavigationListenerRefPtr ref) {
    this(libVisioMoveJNI.new___dummy_56__(VgINavigationListenerRefPtr.getCPtr(ref), ref), true);
  }

  /**
   * ref, unref and getNbReferences act on the stored address whether or not this handle owns it,
   * and they do not touch swigCMemOwn.
   */
  public void ref() {
    libVisioMoveJNI.VgReferencedRefPtr_ref(swigCPtr, this);
  }

  public int unref() {
    // The int result is returned unchanged from the native call; this class does not inspect it or
    // free anything based on it.
    return libVisioMoveJNI.VgReferencedRefPtr_unref(swigCPtr, this);
  }

  public int getNbReferences() {
    // Reads a count from the native side at the stored address without changing any Java state.
    return libVisioMoveJNI.VgReferencedRefPtr_getNbReferences(swigCPtr, this);
  }

}
