/*
 * Bridges the canvas section of canvas settings to native code. State reads and listener
 * registration follow the shared pattern: a lambda calling a private native method is handed with
 * this object to NativeCallKt.callNative. The two mutating entry points are interface overloads
 * named toggle and perform. The parameter type of each selects which native method runs.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class NativeCanvasSettingsCanvasElement extends NativeObject implements
    CanvasSettingsCanvasElement {
  @NotNull private final native CanvasSettingsCanvasElementState stateImpl();

  @Override
  @NotNull public CanvasSettingsCanvasElementState state() {
    return NativeCallKt.callNative(
        this,
        element -> element.stateImpl());
  }

  private final native void addListenerImpl(@NotNull CanvasSettingsCanvasElement.Listener listener);

  @Override
  public void addListener(@NotNull CanvasSettingsCanvasElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.addListenerImpl(listener);
          return Unit.INSTANCE;
        });
  }

  private final native void removeListenerImpl(@NotNull CanvasSettingsCanvasElement.Listener listener);

  @Override
  public void removeListener(@NotNull CanvasSettingsCanvasElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.removeListenerImpl(listener);
          return Unit.INSTANCE;
        });
  }

  /**
   * The tag parameter type is the only thing that picks this toggle overload. Its value is simply
   * forwarded, so a further toggleable setting would need its own tag type and native method.
   */
  private final native void toggleOrientationRotatesWithDeviceImpl(
      @NotNull CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag tag);

  @Override
  public void toggle(@NotNull CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag tag) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.toggleOrientationRotatesWithDeviceImpl(tag);
          return Unit.INSTANCE;
        });
  }

  /**
   * perform is overloaded by tag type in the same way. This overload sends the orientation reset
   * tag to performOrientationResetImpl and returns Unit.INSTANCE, since the native call yields
   * nothing.
   */
  private final native void performOrientationResetImpl(
      @NotNull CanvasSettingsCanvasElementOrientationResetActionTag tag);

  @Override
  public void perform(@NotNull CanvasSettingsCanvasElementOrientationResetActionTag tag) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.performOrientationResetImpl(tag);
          return Unit.INSTANCE;
        });
  }
}
