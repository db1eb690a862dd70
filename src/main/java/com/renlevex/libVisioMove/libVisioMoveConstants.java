/*
 * Exposes the native library's NULL value, read once through JNI when the interface is
 * initialized.
 */
package com.renlevex.libVisioMove;

public interface libVisioMoveConstants {
  public final static int NULL = libVisioMoveJNI.NULL_get();
}
