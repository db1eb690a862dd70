/*
 * Java handle over a native binary buffer reached through libVisioMoveJNI: each public constructor
 * has the native side build a buffer and marks it owned, and the accessors pass the stored pointer
 * back into native calls.
 */
package com.renlevex.libVisioMove;

public class VgBinaryBuffer extends VgReferenced {
  private long swigCPtr;

  protected VgBinaryBuffer(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer, while this class keeps the original one for its
    // own calls.
    super(libVisioMoveJNI.VgBinaryBuffer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgBinaryBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  protected synchronized void delete() {
    // Zeroing after super.delete makes later calls, such as finalize after an explicit delete, do
    // nothing.
    if (swigCPtr != 0) {
      super.delete();
      swigCPtr = 0;
    }
  }

  public VgBinaryBuffer() {
    this(libVisioMoveJNI.new_VgBinaryBuffer__SWIG_0(), true);
  }

  public VgBinaryBuffer(byte[] dataToCopy, boolean cCopy) {
    this(libVisioMoveJNI.new_VgBinaryBuffer__SWIG_1(dataToCopy, cCopy), true);
  }

  public VgBinaryBuffer(byte[] dataToCopy) {
    this(libVisioMoveJNI.new_VgBinaryBuffer__SWIG_2(dataToCopy), true);
  }

  public long getLength() {
    return libVisioMoveJNI.VgBinaryBuffer_getLength(swigCPtr, this);
  }

  public String getData() {
    return libVisioMoveJNI.VgBinaryBuffer_getData(swigCPtr, this);
  }

}
