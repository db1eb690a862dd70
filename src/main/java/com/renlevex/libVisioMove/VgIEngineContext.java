/*
 * Holds a handle to a native engine context: the public constructor allocates one and owns it, and
 * delete, which finalize also runs, frees it only when owned.
 */
package com.renlevex.libVisioMove;

public class VgIEngineContext {
  private long cPtr;
  protected boolean swigCMemOwn;

  protected VgIEngineContext(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(VgIEngineContext obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize()
  {
    delete();
  }

  protected synchronized void delete()
  {
    if (cPtr != 0)
    {
      if (swigCMemOwn)
      {
        // Ownership is cleared before the native free, so a later delete cannot free the same
        // object again.
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIEngineContext(cPtr);
 }
      cPtr = 0;
    }
  }

  public VgIEngineContext()
  {
    this(libVisioMoveJNI.new_VgIEngineContext(), true);
  }

}
