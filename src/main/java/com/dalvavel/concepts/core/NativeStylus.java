/*
 * Implements Stylus through native methods only. Button indices reach native code without being
 * checked against getButtonCount, and no Java code in this class assigns nativePtr.
 */
package com.dalvavel.concepts.core;

/**
 * Native implementation of {@link Stylus}.
 */
public final class NativeStylus implements Stylus {

  @Override
  public native int getButtonCount();

  @Override
  public native void configureButton(int index, StylusButtonAction action);

  @Override
  public native StylusButtonAction getButtonAction(int index);

  @Override
  public native void triggerButton(int index);

private long nativePtr;

@SuppressWarnings("unused")
private static void getNativePtr$annotations() {}

}
