/*
 * Wraps a native route-converter factory through a raw pointer and an ownership flag. It frees the
 * native object on delete or finalization only when it owns it, and the converters it hands out
 * never own their native memory.
 */
package com.renlevex.libVisioMove;

public class VgIRouteConverterFactory {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgIRouteConverterFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIRouteConverterFactory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIRouteConverterFactory(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VgIRouteConverter createConverter(VgIRouteConverterType type) {
    long cPtr = libVisioMoveJNI.VgIRouteConverterFactory_createConverter(swigCPtr, this, type.swigValue());
    // A zero pointer from the native call becomes null. Otherwise the converter is built with
    // ownership false, so its own delete never frees the native converter.
    return (cPtr == 0) ? null : new VgIRouteConverter(cPtr, false);
  }

}
