/*
 * Java handle to a native pointer object that holds a post-draw callback. Each constructor and
 * getNull create an owned native pointer object, which delete or finalize frees. The set, __ref__,
 * __deref__ and get methods return non-owning wrappers. Every instance method passes cPtr together
 * with this to the native side.
 */
package com.renlevex.libVisioMove;

public class VgIEnginePostDrawCallbackConstRefPtr {
  private long cPtr;
  protected boolean swigCMemOwn;

  protected VgIEnginePostDrawCallbackConstRefPtr(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(VgIEnginePostDrawCallbackConstRefPtr obj)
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
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIEnginePostDrawCallbackConstRefPtr(cPtr);
 }
      // The handle is zeroed even when the wrapper did not own it, so any call after delete passes
      // a zero handle.
      cPtr = 0;
    }
  }

  public VgIEnginePostDrawCallbackConstRefPtr()
  {
    this(libVisioMoveJNI.new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_0(), true);
  }

  public VgIEnginePostDrawCallbackConstRefPtr(VgIEnginePostDrawCallback ptr)
  {
    // The callback wrapper is passed along with its raw handle, which keeps it reachable during
    // the native call; a null callback gives handle 0.
    this(libVisioMoveJNI.new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_1(VgIEnginePostDrawCallback.getCPtr(ptr), ptr), true);
  }

  public VgIEnginePostDrawCallbackConstRefPtr(VgIEnginePostDrawCallbackConstRefPtr other)
  {
    this(libVisioMoveJNI.new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_2(getCPtr(other), other), true);
  }

  public static VgIEnginePostDrawCallbackConstRefPtr getNull()
  {
    // The wrapper is owned, so deleting it frees the native pointer object that getNull returned.
    return new VgIEnginePostDrawCallbackConstRefPtr(libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_getNull(), true);
  }

  public VgIEnginePostDrawCallbackConstRefPtr set(VgIEnginePostDrawCallback ptr)
  {
    // The returned wrapper does not own its object, so dropping it frees nothing native.
    return new VgIEnginePostDrawCallbackConstRefPtr(libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_set(cPtr, this, VgIEnginePostDrawCallback.getCPtr(ptr), ptr), false);
  }

  public VgIEnginePostDrawCallback __ref__()
  {
    return new VgIEnginePostDrawCallback(libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr___ref__(cPtr, this), false);
  }

  public VgIEnginePostDrawCallback __deref__()
  {    
        // A zero handle from the native side becomes null, whereas __ref__ always wraps whatever
        // it gets.
        long swigPtr = libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr___deref__(cPtr, this);
        return (swigPtr == 0 ? null : new VgIEnginePostDrawCallback(swigPtr, false));
    
  }

  public VgIEnginePostDrawCallback get()
  {
    
        long swigPtr = libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_get(cPtr, this);
        return (swigPtr == 0 ? null : new VgIEnginePostDrawCallback(swigPtr, false));
    
  }

  public boolean isValid()
  {
    return libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_isValid(cPtr, this);
  }

  public void ref()
  {
    libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_ref(cPtr, this);
  }

  public int unref()
  {
    return libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_unref(cPtr, this);
  }

  public int getNbReferences()
  {
    return libVisioMoveJNI.VgIEnginePostDrawCallbackConstRefPtr_getNbReferences(cPtr, this);
  }

}
