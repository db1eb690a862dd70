/*
 * Wraps a native event by handle and frees it on delete or finalize only when owned; getType maps
 * the native result through VgIEventType.swigToEnum.
 */
package com.renlevex.libVisioMove;

public class VgIEvent {
  private long cPtr;
  protected boolean swigCMemOwn;

  protected VgIEvent(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(VgIEvent obj)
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
        libVisioMoveJNI.delete_VgIEvent(cPtr);
 }
      // Zeroing the handle makes a repeated delete do nothing.
      cPtr = 0;
    }
  }

  public VgIEventType getType()
  {
    return VgIEventType.swigToEnum(libVisioMoveJNI.VgIEvent_getType(cPtr, this));
  }

}
