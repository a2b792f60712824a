/*
 * Acts as the entry point to the canvas settings sub-elements. Each accessor obtains a child
 * element object from native code by passing a lambda and this object to NativeCallKt.callNative.
 * The class holds no state or listener methods of its own; callers reach canvas, touch input,
 * grid, stylus, artboard and measurement settings through the returned objects.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import org.jetbrains.annotations.NotNull;

public final class NativeCanvasSettingsElement extends NativeObject implements CanvasSettingsElement {
  /**
   * The results are typed only by their interfaces, and nothing here caches them, so each accessor
   * call goes through callNative again.
   */
  @NotNull private final native CanvasSettingsCanvasElement canvasElementImpl();

  @Override
  @NotNull public CanvasSettingsCanvasElement canvasElement() {
    return NativeCallKt.callNative(
        this,
        element -> element.canvasElementImpl());
  }

  @NotNull private final native CanvasSettingsTouchInputElement touchInputElementImpl();

  @Override
  @NotNull public CanvasSettingsTouchInputElement touchInputElement() {
    return NativeCallKt.callNative(
        this,
        element -> element.touchInputElementImpl());
  }

  @NotNull private final native CanvasSettingsGridElement gridElementImpl();

  @Override
  @NotNull public CanvasSettingsGridElement gridElement() {
    return NativeCallKt.callNative(
        this,
        element -> element.gridElementImpl());
  }

  @NotNull private final native CanvasSettingsStylusElement stylusElementImpl();

  @Override
  @NotNull public CanvasSettingsStylusElement stylusElement() {
    return NativeCallKt.callNative(
        this,
        element -> element.stylusElementImpl());
  }

  /**
   * The returned CanvasSettingsArtboardElement is the interface that
   * NativeCanvasSettingsArtboardElement implements.
   */
  @NotNull private final native CanvasSettingsArtboardElement artboardElementImpl();

  @Override
  @NotNull public CanvasSettingsArtboardElement artboardElement() {
    return NativeCallKt.callNative(
        this,
        element -> element.artboardElementImpl());
  }

  @NotNull private final native CanvasSettingsMeasurementsElement measurementsElementImpl();

  @Override
  @NotNull public CanvasSettingsMeasurementsElement measurementsElement() {
    return NativeCallKt.callNative(
        this,
        element -> element.measurementsElementImpl());
  }
}
