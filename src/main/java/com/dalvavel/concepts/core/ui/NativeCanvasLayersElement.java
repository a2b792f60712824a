/*
 * Forwards the canvas layers element interface to native code. Each public method wraps its
 * arguments and a byte tag in a call object (IndexCall, ActionCall, NoArgNativeCall, FloatCall,
 * StringCall, IntPairCall, LayerListenerCall or DispatchFunction). It passes that object with this
 * instance to NativeCallKt.callNative; loadLayerThumbnail uses SwitchFunction1 without a tag, and
 * layerThumbnailSize goes through callNativeFast instead. Returned objects are cast back to the
 * interface types, and ints and booleans are unboxed from the returned value. As in the other
 * elements, each native Impl has a static Body helper that takes the receiver last and returns the
 * Impl result or Unit.INSTANCE.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.Size;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


public final class NativeCanvasLayersElement extends NativeObject implements CanvasLayersElement {
  private final native void activateLayerImpl(int layer);

  @Override
  public void activateLayer(int layer) {
    // Every per-layer IndexCall in this class has its own tag: 7 activate, 8 focus, 9 scrub, 10
    // visible, 11 move selection, 12 thumbnail size and 13 layer state.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.activateLayerBody(layer, r));
  }

  public static final Unit activateLayerBody(int layer, NativeCanvasLayersElement $this) {
    $this.activateLayerImpl(layer);
    return Unit.INSTANCE;
  }

  private final native int activeLayerImpl();

  @Override
  public int activeLayer() {
    // The result is cast to Number rather than Integer, so any boxed numeric value is accepted and
    // intValue() narrows it. A null result throws NullPointerException.
    return ((Number) NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.activeLayerBody(r))).intValue();
  }

  public static final int activeLayerBody(NativeCanvasLayersElement $this) {
    int i = $this.activeLayerImpl();
    return i;
  }

  private final native void addListenerImpl(CanvasLayersElement.Listener listener);

  @Override
  public void addListener(@NotNull CanvasLayersElement.Listener listener) {
    // Unlike the export and library elements, this listener call uses tag 0 to add and 1 to
    // remove.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.addListenerBody(listener, r));
  }

  public static final Unit addListenerBody(CanvasLayersElement.Listener listener,
      NativeCanvasLayersElement $this) {
    $this.addListenerImpl(listener);
    return Unit.INSTANCE;
  }

  private final native void beginOpacityEditImpl();

  @Override
  public void beginOpacityEdit() {
    // No Java field records whether an opacity edit is open. Begin (ActionCall 28), update
    // (FloatCall 1) and end (ActionCall 26) are forwarded independently, and isEditingOpacity asks
    // the native side.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.beginOpacityEditBody(r));
  }

  public static final Unit beginOpacityEditBody(NativeCanvasLayersElement $this) {
    $this.beginOpacityEditImpl();
    return Unit.INSTANCE;
  }

  private final native void createLayerImpl();

  @Override
  public void createLayer() {
    // createLayer, isCompact and isEditingOpacity use NoArgNativeCall with tags 2, 1 and 0. The
    // other argument-less operations in this class use ActionCall with tags 23 to 29.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.createLayerBody(r));
  }

  public static final Unit createLayerBody(NativeCanvasLayersElement $this) {
    $this.createLayerImpl();
    return Unit.INSTANCE;
  }

  private final native void endOpacityEditImpl();

  @Override
  public void endOpacityEdit() {
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.endOpacityEditBody(r));
  }

  public static final Unit endOpacityEditBody(NativeCanvasLayersElement $this) {
    $this.endOpacityEditImpl();
    return Unit.INSTANCE;
  }

  private final native boolean isCompactImpl();

  @Override
  public boolean isCompact() {
    // Unboxing the cast Boolean throws NullPointerException if callNative returns null, and the
    // cast throws ClassCastException if it returns a non-Boolean.
    return (Boolean) NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.isCompactBody(r));
  }

  public static final boolean isCompactBody(NativeCanvasLayersElement $this) {
    boolean z = $this.isCompactImpl();
    return z;
  }

  private final native boolean isEditingOpacityImpl();

  @Override
  public boolean isEditingOpacity() {
    return NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.isEditingOpacityBody(r));
  }

  public static final boolean isEditingOpacityBody(NativeCanvasLayersElement $this) {
    boolean z = $this.isEditingOpacityImpl();
    return z;
  }

  private final native LayerActions layerActionsImpl();

  @Override
  @NotNull
  public LayerActions layerActions() {
    return NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.layerActionsBody(r));
  }

  public static final LayerActions layerActionsBody(NativeCanvasLayersElement $this) {
    LayerActions layerActions = $this.layerActionsImpl();
    return layerActions;
  }

  private final native int layerCountImpl();

  @Override
  public int layerCount() {
    // Same Number-then-intValue unboxing as activeLayer, with ActionCall tag 29.
    return ((Number) NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.layerCountBody(r))).intValue();
  }

  public static final int layerCountBody(NativeCanvasLayersElement $this) {
    int i = $this.layerCountImpl();
    return i;
  }

  private final native LayerState layerStateImpl(int layer);

  @Override
  @NotNull
  public LayerState layerState(int layer) {
    return NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.layerStateBody(layer, r));
  }

  public static final LayerState layerStateBody(int layer, NativeCanvasLayersElement $this) {
    LayerState layerState = $this.layerStateImpl(layer);
    return layerState;
  }

  private final native Size layerThumbnailSizeImpl(int layer);

  @Override
  @NotNull
  public Size layerThumbnailSize(int layer) {
    // The only method in this class that calls callNativeFast rather than callNative; otherwise it
    // is built like the other index calls, with tag 12.
    return NativeCallKt.callNativeFast(this, r -> NativeCanvasLayersElement.layerThumbnailSizeBody(layer, r));
  }

  public static final Size layerThumbnailSizeBody(int layer, NativeCanvasLayersElement $this) {
    Size layerThumbnailSizeImpl = $this.layerThumbnailSizeImpl(layer);
    return layerThumbnailSizeImpl;
  }

  private final native LayeringMode layeringModeImpl();

  @Override
  public LayeringMode layeringMode() {
    // This method has no @NotNull, and casting a null result passes it through unchanged rather
    // than throwing.
    return (LayeringMode) NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.layeringModeBody(r));
  }

  public static final LayeringMode layeringModeBody(NativeCanvasLayersElement $this) {
    return $this.layeringModeImpl();
  }

  private final native boolean loadLayerThumbnailImpl(int layer, int size, byte[] data);

  @Override
  public boolean loadLayerThumbnail(int layer, int size, @NotNull byte[] data) {
    // SwitchFunction1 is built from layer, size and data with no tag byte. The array reference is
    // handed on as is; nothing here copies it or checks its length against size.
    return NativeCallKt.callNative(this, r -> loadLayerThumbnailBody(layer, size, data, r));
  }

  private static final boolean loadLayerThumbnailBody(int layer, int size, byte[] data,
      NativeCanvasLayersElement $this) {
    return $this.loadLayerThumbnailImpl(layer, size, data);
  }

  private final native void moveSelectionToLayerImpl(int layer);

  @Override
  public void moveSelectionToLayer(int layer) {
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.moveSelectionToLayerBody(layer, r));
  }

  public static final Unit moveSelectionToLayerBody(int layer, NativeCanvasLayersElement $this) {
    $this.moveSelectionToLayerImpl(layer);
    return Unit.INSTANCE;
  }

  private final native void performImpl(LayerMenuAction action);

  @Override
  public void perform(@NotNull LayerMenuAction action) {
    // A single entry point carries every LayerMenuAction value, always with DispatchFunction tag
    // 0.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.performBody(action, r));
  }

  private static final Unit performBody(LayerMenuAction action, NativeCanvasLayersElement $this) {
    $this.performImpl(action);
    return Unit.INSTANCE;
  }

  private final native void removeListenerImpl(CanvasLayersElement.Listener listener);

  @Override
  public void removeListener(@NotNull CanvasLayersElement.Listener listener) {
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.removeListenerBody(listener, r));
  }

  public static final Unit removeListenerBody(CanvasLayersElement.Listener listener,
      NativeCanvasLayersElement $this) {
    $this.removeListenerImpl(listener);
    return Unit.INSTANCE;
  }

  private final native void renameLayerImpl(String name);

  @Override
  public void renameLayer(@NotNull String name) {
    // Takes no layer index; only the name string goes into the StringCall with tag 16, with no
    // trimming or length check here.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.renameLayerBody(name, r));
  }

  public static final Unit renameLayerBody(String name, NativeCanvasLayersElement $this) {
    $this.renameLayerImpl(name);
    return Unit.INSTANCE;
  }

  private final native void reorderLayerImpl(int index, int delta);

  @Override
  public void reorderLayer(int index, int delta) {
    // IntPairCall keeps index then delta. No bounds check is done, so a call such as
    // reorderLayer(0, -1) is forwarded unchanged.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.reorderLayerBody(index, delta, r));
  }

  public static final Unit reorderLayerBody(int index, int delta, NativeCanvasLayersElement $this) {
    $this.reorderLayerImpl(index, delta);
    return Unit.INSTANCE;
  }

  private final native boolean scrubLayerImpl(int layer);

  @Override
  public boolean scrubLayer(int layer) {
    // Returns the native boolean through the same Boolean unboxing as isCompact, so a null result
    // throws.
    return NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.scrubLayerBody(layer, r));
  }

  public static final boolean scrubLayerBody(int layer, NativeCanvasLayersElement $this) {
    boolean z = $this.scrubLayerImpl(layer);
    return z;
  }

  private final native void toggleLayerFocusImpl(int layer);

  @Override
  public void toggleLayerFocus(int layer) {
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.toggleLayerFocusBody(layer, r));
  }

  public static final Unit toggleLayerFocusBody(int layer, NativeCanvasLayersElement $this) {
    $this.toggleLayerFocusImpl(layer);
    return Unit.INSTANCE;
  }

  private final native void toggleLayerVisibleImpl(int layer);

  @Override
  public void toggleLayerVisible(int layer) {
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.toggleLayerVisibleBody(layer, r));
  }

  public static final Unit toggleLayerVisibleBody(int layer, NativeCanvasLayersElement $this) {
    $this.toggleLayerVisibleImpl(layer);
    return Unit.INSTANCE;
  }

  private final native void toggleLayeringModeImpl();

  @Override
  public void toggleLayeringMode() {
    // No argument and no result; the current mode can be read back afterwards through layeringMode
    // (ActionCall 23).
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.toggleLayeringModeBody(r));
  }

  public static final Unit toggleLayeringModeBody(NativeCanvasLayersElement $this) {
    $this.toggleLayeringModeImpl();
    return Unit.INSTANCE;
  }

  private final native void updateOpacityEditImpl(float value);

  @Override
  public void updateOpacityEdit(float value) {
    // The float is passed as given, with no clamping to any range and no NaN check here.
    NativeCallKt.callNative(this, r -> NativeCanvasLayersElement.updateOpacityEditBody(value, r));
  }

  public static final Unit updateOpacityEditBody(float value, NativeCanvasLayersElement $this) {
    $this.updateOpacityEditImpl(value);
    return Unit.INSTANCE;
  }
}
