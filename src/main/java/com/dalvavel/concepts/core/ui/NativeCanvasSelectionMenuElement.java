/*
 * Bridges a canvas selection menu element to native code, with the same pattern as the quick-clear
 * element. Every public method hands a lambda calling the matching private native method, plus
 * this object, to NativeCallKt.callNative. State reads, listener changes and SelectionMenuAction
 * requests all take that path.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class NativeCanvasSelectionMenuElement extends NativeObject implements
    CanvasSelectionMenuElement {
  @NotNull private final native CanvasSelectionMenuElementState stateImpl();

  @Override
  @NotNull public CanvasSelectionMenuElementState state() {
    // Nothing is cached on this side, so every state() call hands a fresh lambda to callNative and
    // returns the object that stateImpl produces.
    return NativeCallKt.callNative(
        this,
        element -> element.stateImpl());
  }

  private final native void addListenerImpl(@NotNull CanvasSelectionMenuElement.Listener listener);

  @Override
  public void addListener(@NotNull CanvasSelectionMenuElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.addListenerImpl(listener);
          return Unit.INSTANCE;
        });
  }

  private final native void removeListenerImpl(@NotNull CanvasSelectionMenuElement.Listener listener);

  @Override
  public void removeListener(@NotNull CanvasSelectionMenuElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.removeListenerImpl(listener);
          return Unit.INSTANCE;
        });
  }

  private final native void performImpl(@NotNull SelectionMenuAction action);

  @Override
  public void perform(@NotNull SelectionMenuAction action) {
    // The SelectionMenuAction is forwarded unchanged. The Unit.INSTANCE return only fills the
    // Kotlin function type's required result.
    NativeCallKt.callNative(
        this,
        element -> {
          element.performImpl(action);
          return Unit.INSTANCE;
        });
  }
}
