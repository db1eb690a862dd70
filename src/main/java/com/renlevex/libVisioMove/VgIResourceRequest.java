package com.renlevex.libVisioMove;

/**
 * <h1> IResourceRequest interface </h1>
 * <p>
 * Native resource request, backed by a SWIG pointer, that can be cancelled.
 * </p>
 */
public class VgIResourceRequest extends VgReferenced {
  private long swigCPtr;

  protected VgIResourceRequest(long cPtr, boolean cMemoryOwn)
  {
    // The base class gets the upcast pointer, while swigCPtr keeps this type's own pointer for its
    // native calls.
    super(libVisioMoveJNI.VgIResourceRequest_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIResourceRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // Note: this method can be called by the JVM at any time.
    delete();
  }

  @Override
  protected synchronized void delete() {
    // Zeroing after the base delete makes later calls from finalize or user code do nothing.
    if (swigCPtr != 0) {
      super.delete();
      swigCPtr = 0;
    }
  }

  /**
   * Cancel the requested resource.
   */
  public void cancel() {
    libVisioMoveJNI.VgIResourceRequest_cancel(swigCPtr, this);
  }

}
