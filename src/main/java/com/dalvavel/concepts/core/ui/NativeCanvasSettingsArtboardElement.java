/*
 * Bridges the artboard section of canvas settings to native code. State access and listener
 * management work as in the other elements: a lambda calling a private native method is passed
 * with this object to NativeCallKt.callNative. Beyond that, the element exposes name lookups that
 * return strings, and several mutators. The mutators are dimension entry per axis, orientation
 * flip, and selecting a built-in preset, a custom preset by index, or the screen-sized option.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.ArtboardPreset;
import com.dalvavel.concepts.core.MeasurementAxis;
import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class NativeCanvasSettingsArtboardElement extends NativeObject implements
    CanvasSettingsArtboardElement {
  @NotNull private final native CanvasSettingsArtboardElementState stateImpl();

  @Override
  @NotNull public CanvasSettingsArtboardElementState state() {
    return NativeCallKt.callNative(
        this,
        element -> element.stateImpl());
  }

  private final native void addListenerImpl(@NotNull CanvasSettingsArtboardElement.Listener listener);

  @Override
  public void addListener(@NotNull CanvasSettingsArtboardElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.addListenerImpl(listener);
          return Unit.INSTANCE;
        });
  }

  private final native void removeListenerImpl(@NotNull CanvasSettingsArtboardElement.Listener listener);

  @Override
  public void removeListener(@NotNull CanvasSettingsArtboardElement.Listener listener) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.removeListenerImpl(listener);
          return Unit.INSTANCE;
        });
  }

  /**
   * The String that nameImpl returns passes back through callNative as this method's result.
   * Unlike the void methods, this needs no Unit placeholder.
   */
  @NotNull private final native String nameImpl(@NotNull ArtboardPreset preset);

  @Override
  @NotNull public String name(@NotNull ArtboardPreset preset) {
    return NativeCallKt.callNative(
        this,
        element -> element.nameImpl(preset));
  }

  /**
   * screenName takes no preset. It asks native code for the single string tied to the screen
   * option that setToScreen selects.
   */
  @NotNull private final native String screenNameImpl();

  @Override
  @NotNull public String screenName() {
    return NativeCallKt.callNative(
        this,
        element -> element.screenNameImpl());
  }

  /**
   * The dimension arrives as text paired with its MeasurementAxis. Nothing on this side parses or
   * checks it, so an empty or malformed string reaches setDimensionImpl unchanged.
   */
  private final native void setDimensionImpl(@NotNull MeasurementAxis axis, @NotNull String value);

  @Override
  public void setDimension(@NotNull MeasurementAxis axis, @NotNull String value) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.setDimensionImpl(axis, value);
          return Unit.INSTANCE;
        });
  }

  private final native void flipOrientationImpl();

  @Override
  public void flipOrientation() {
    NativeCallKt.callNative(
        this,
        element -> {
          element.flipOrientationImpl();
          return Unit.INSTANCE;
        });
  }

  /**
   * Custom presets are chosen by a plain int with no bounds check here. Built-in ones go through
   * setToPreset with an ArtboardPreset value instead.
   */
  private final native void setToCustomPresetImpl(int index);

  @Override
  public void setToCustomPreset(int index) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.setToCustomPresetImpl(index);
          return Unit.INSTANCE;
        });
  }

  private final native void setToPresetImpl(@NotNull ArtboardPreset preset);

  @Override
  public void setToPreset(@NotNull ArtboardPreset preset) {
    NativeCallKt.callNative(
        this,
        element -> {
          element.setToPresetImpl(preset);
          return Unit.INSTANCE;
        });
  }

  /**
   * Like flipOrientation, this takes no arguments and only forwards to its native counterpart,
   * returning Unit.INSTANCE to satisfy callNative's function type.
   */
  private final native void setToScreenImpl();

  @Override
  public void setToScreen() {
    NativeCallKt.callNative(
        this,
        element -> {
          element.setToScreenImpl();
          return Unit.INSTANCE;
        });
  }
}
