/*
 * Unlike NativeObject, it always reports valid and ignores invalidate, yet still carries pointer,
 * vtable and tag fields.
 */
package com.dalvavel.concepts.core;

/**
 * An abstract veneer (wrapper) around a native value.
 */
public abstract class NativeVeneer implements NativeCallable {

  @Override
  public boolean isValid() {
    return true;
  }

  public void invalidate() {}

  private long nativePtr;
  private long nativeVtable;
  private long nativeTag;
}
