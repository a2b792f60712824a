/*
 * Bridges a quick-clear canvas element to native code. Each public interface method wraps its
 * private native counterpart in a lambda and passes that lambda, together with this object, to
 * NativeCallKt.callNative, returning whatever the lambda yields. Listener registration and removal
 * go through the same route as reading state and performing a QuickClearAction.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class NativeCanvasQuickClearElement extends NativeObject implements CanvasQuickClearElement {
  @NotNull private final native CanvasQuickClearElementState stateImpl();

  @Override
  @NotNull public CanvasQuickClearElementState state() {
    return NativeCallKt.callNative(
        this,
        element -> element.stateImpl());
  }

  private final native void addListenerImpl(@NotNull CanvasQuickClearElement.Listener listener);

  @Override
  public void addListener(@NotNull CanvasQuickClearElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.addListenerImpl(listener);
          // The native call returns nothing, so the lambda returns Unit.INSTANCE to satisfy the
          // Kotlin function type that callNative takes. addListener, removeListener and perform
          // then drop that value.
          return Unit.INSTANCE;
        });
  }

  private final native void removeListenerImpl(@NotNull CanvasQuickClearElement.Listener listener);

  @Override
  public void removeListener(@NotNull CanvasQuickClearElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.removeListenerImpl(listener);
          return Unit.INSTANCE;
        });
  }

  private final native void performImpl(@NotNull QuickClearAction action);

  @Override
  public void perform(@NotNull QuickClearAction action) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.performImpl(action);
          return Unit.INSTANCE;
        });
  }
}
