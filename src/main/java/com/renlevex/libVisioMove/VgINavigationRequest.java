/*
 * Wraps a native navigation request address with an ownership flag: delete, also run on
 * finalization, frees the native object at most once and only if owned, and cancel forwards to the
 * native request.
 */
package com.renlevex.libVisioMove;

public class VgINavigationRequest {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgINavigationRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgINavigationRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag first and zeroing the address afterwards make a second delete, such as
        // finalize after an explicit call, do nothing.
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgINavigationRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void cancel() {
    libVisioMoveJNI.VgINavigationRequest_cancel(swigCPtr, this);
  }

}
