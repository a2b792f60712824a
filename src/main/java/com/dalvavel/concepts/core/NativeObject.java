/*
 * A handle is valid only while nativePtr is nonzero; invalidate zeroes it, after which isValid
 * returns false.
 */
package com.dalvavel.concepts.core;

/**
 * A native object handle; valid while its native pointer is set.
 */
public abstract class NativeObject implements NativeCallable {

  @Override
  public boolean isValid() {
    return nativePtr != 0;
  }

  public void invalidate() {
    nativePtr = 0;
  }

  private long nativePtr;
  private long nativeVtable;
}
