/*
 * Forwards every operation of the canvas export element interface to native code. Each public
 * method packs its argument and a byte tag into a small call object (IndexCall, ListenerCall,
 * ObjectCall, FileCall or ActionCall). It then hands that object, with this instance, to
 * NativeCallKt.callNative and casts anything returned back to the interface's type. Each operation
 * also has a native Impl method and a private static Body helper. The Body takes the receiver as
 * its last parameter, calls the Impl, and returns either the Impl's result or Unit.INSTANCE, so
 * every operation yields a value.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Completion;
import com.dalvavel.concepts.core.ErrorOr;
import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.core.export.Option;
import com.dalvavel.concepts.core.export.Progress;
import com.dalvavel.concepts.core.export.Region;
import com.dalvavel.concepts.core.export.UpgradeSettings;

import java.io.File;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


/**
 * Declares no fields of its own; whatever state these methods act on is reached only through the
 * NativeObject base and the native calls.
 */
public final class NativeCanvasExportElement extends NativeObject implements CanvasExportElement {
  private final native void activatePresetImpl(int index);

  @Override
  public void activatePreset(int index) {
    // No range check is done here, so any int, including a negative one, goes into the IndexCall
    // exactly as given.
    NativeCallKt.callNative(this, r -> NativeCanvasExportElement.activatePresetBody(index, r));
  }

  public static final Unit activatePresetBody(int index, NativeCanvasExportElement $this) {
    $this.activatePresetImpl(index);
    return Unit.INSTANCE;
  }

  private final native void addListenerImpl(CanvasExportElement.Listener listener);

  @Override
  public void addListener(@NotNull CanvasExportElement.Listener listener) {
    // Adding and removing a listener both use ListenerCall and differ only in the tag: 1 here and
    // 0 in removeListener.
    NativeCallKt.callNative(this, element -> addListenerBody(listener, element));
  }

  private static final Unit addListenerBody(CanvasExportElement.Listener listener,
      NativeCanvasExportElement $this) {
    $this.addListenerImpl(listener);
    return Unit.INSTANCE;
  }

  private final native void chooseFormatImpl(Format format);

  @Override
  public void chooseFormat(@NotNull Format format) {
    // ObjectCall is shared by chooseFormat, toggleOption, upgrade and chooseRegion, which are told
    // apart only by their tags 23, 24, 25 and 26.
    NativeCallKt.callNative(this, r -> NativeCanvasExportElement.chooseFormatBody(format, r));
  }

  public static final Unit chooseFormatBody(Format format, NativeCanvasExportElement $this) {
    $this.chooseFormatImpl(format);
    return Unit.INSTANCE;
  }

  private final native void chooseRegionImpl(Region region);

  @Override
  public void chooseRegion(@NotNull Region region) {
    NativeCallKt.callNative(this, r -> NativeCanvasExportElement.chooseRegionBody(region, r));
  }

  public static final Unit chooseRegionBody(Region region, NativeCanvasExportElement $this) {
    $this.chooseRegionImpl(region);
    return Unit.INSTANCE;
  }

  /**
   * The native side returns a Completion whose result is an ErrorOr of an export Error or Unit,
   * and whose progress values are Progress.
   */
  private final native Completion<ErrorOr<com.dalvavel.concepts.core.export.Error, Unit>, Progress> exportToFileImpl(File file);

  @Override
  @NotNull
  public Completion<ErrorOr<com.dalvavel.concepts.core.export.Error, Unit>, Progress> exportToFile(@NotNull File file) {
    // Because of erasure the generic cast is unchecked: a Completion with other type arguments
    // would not fail here, only later where its values are read.
    return (Completion<ErrorOr<com.dalvavel.concepts.core.export.Error, Unit>, Progress>) NativeCallKt.callNative(this, r -> NativeCanvasExportElement.exportToFileBody(file, r));
  }

  /**
   * Unlike the void operations, this Body passes the Impl's Completion straight back as a raw type
   * instead of returning Unit.INSTANCE.
   */
  public static final Completion exportToFileBody(File file, NativeCanvasExportElement $this) {
    Completion completion = $this.exportToFileImpl(file);
    return completion;
  }

  private final native void removeListenerImpl(CanvasExportElement.Listener listener);

  @Override
  public void removeListener(@NotNull CanvasExportElement.Listener listener) {
    NativeCallKt.callNative(this, element -> removeListenerBody(listener, element));
  }

  private static final Unit removeListenerBody(CanvasExportElement.Listener listener,
      NativeCanvasExportElement $this) {
    $this.removeListenerImpl(listener);
    return Unit.INSTANCE;
  }

  private final native CanvasExportElementState stateImpl();

  @Override
  @NotNull
  public CanvasExportElementState state() {
    // Takes no argument, so only the tag 18 travels in the ActionCall. The cast throws
    // ClassCastException if anything other than a CanvasExportElementState comes back.
    return (CanvasExportElementState) NativeCallKt.callNative(this, r -> NativeCanvasExportElement.stateBody(r));
  }

  public static final CanvasExportElementState stateBody(NativeCanvasExportElement $this) {
    CanvasExportElementState canvasExportElementState = $this.stateImpl();
    return canvasExportElementState;
  }

  private final native void toggleOptionImpl(Option option);

  @Override
  public void toggleOption(@NotNull Option option) {
    NativeCallKt.callNative(this, r -> NativeCanvasExportElement.toggleOptionBody(option, r));
  }

  public static final Unit toggleOptionBody(Option option, NativeCanvasExportElement $this) {
    $this.toggleOptionImpl(option);
    return Unit.INSTANCE;
  }

  private final native void upgradeImpl(UpgradeSettings settings);

  @Override
  public void upgrade(UpgradeSettings settings) {
    NativeCallKt.callNative(this, r -> NativeCanvasExportElement.upgradeBody(settings, r));
  }

  public static final Unit upgradeBody(UpgradeSettings settings, NativeCanvasExportElement $this) {
    $this.upgradeImpl(settings);
    return Unit.INSTANCE;
  }
}
