/*
 * Implements StylusManager entirely through native methods and keeps only a private nativePtr,
 * which no Java code here assigns.
 */
package com.dalvavel.concepts.core;

/**
 * Stylus management
 */
public final class NativeStylusManager implements StylusManager {

  @Override
  public native Stylus getConnectedStylus();

  @Override
  public native void triggerAction(StylusButtonAction action);

  @Override
  public native String getButtonName(Stylus stylus, int index);

private long nativePtr;

@SuppressWarnings("unused")
private static void getNativePtr$annotations() {}

}
