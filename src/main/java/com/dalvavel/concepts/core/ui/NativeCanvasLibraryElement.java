/*
 * Forwards the canvas library element interface to native code: listener registration, adding a
 * pack from a path string, searching, resetting remaining samples, and reading the opened pack,
 * the grouped pack list and the element state. Each public method wraps its argument and a byte
 * tag in a LibraryListenerCall, StringCall or NoArgNativeCall. It hands that object with this
 * instance to NativeCallKt.callNative and casts any result back. Native Impl methods pair with
 * static Body helpers that take the receiver last and return the Impl result or Unit.INSTANCE.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.ui.library.PackCategory;
import com.dalvavel.concepts.core.ui.library.PackId;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


public final class NativeCanvasLibraryElement extends NativeObject implements CanvasLibraryElement {
  private final native void addListenerImpl(CanvasLibraryElement.Listener listener);

  @Override
  public void addListener(@NotNull CanvasLibraryElement.Listener listener) {
    // Tag 1 adds and 0 removes, matching the export element and the reverse of the layers element.
    NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.addListenerBody(listener, r));
  }

  public static final Unit addListenerBody(CanvasLibraryElement.Listener listener,
      NativeCanvasLibraryElement $this) {
    $this.addListenerImpl(listener);
    return Unit.INSTANCE;
  }

  private final native void addPackImpl(@NotNull String path);

  @Override
  public void addPack(@NotNull String path) {
    // The path string is forwarded unchanged with StringCall tag 17. The StringCall tags in these
    // elements are all distinct: 16 rename, 17 addPack, 18 search.
    NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.addPackBody(path, r));
  }

  public static final Unit addPackBody(String path, NativeCanvasLibraryElement $this) {
    $this.addPackImpl(path);
    return Unit.INSTANCE;
  }

  private final native CanvasLibraryPackViewElement openedPackImpl();

  @Override
  public CanvasLibraryPackViewElement openedPack() {
    // The result has no @NotNull, and a null from callNative passes this cast unchanged.
    return (CanvasLibraryPackViewElement) NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.openedPackBody(r));
  }

  public static final CanvasLibraryPackViewElement openedPackBody(NativeCanvasLibraryElement $this) {
    CanvasLibraryPackViewElement canvasLibraryPackViewElement = $this.openedPackImpl();
    return canvasLibraryPackViewElement;
  }

  private final native ListGroup<PackCategory, PackId, CanvasLibraryPackListElement> packsImpl();

  @Override
  @NotNull
  public ListGroup<PackCategory, PackId, CanvasLibraryPackListElement> packs() {
    // The cast is to the raw ListGroup, so its three type arguments are never checked at runtime;
    // a mismatch would surface only where elements are read.
    return (ListGroup) NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.packsBody(r));
  }

  public static final ListGroup packsBody(NativeCanvasLibraryElement $this) {
    ListGroup packs = $this.packsImpl();
    return packs;
  }

  private final native void removeListenerImpl(CanvasLibraryElement.Listener listener);

  @Override
  public void removeListener(@NotNull CanvasLibraryElement.Listener listener) {
    NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.removeListenerBody(listener, r));
  }

  public static final Unit removeListenerBody(CanvasLibraryElement.Listener listener,
      NativeCanvasLibraryElement $this) {
    $this.removeListenerImpl(listener);
    return Unit.INSTANCE;
  }

  private final native void resetRemainingSamplesImpl();

  @Override
  public void resetRemainingSamples() {
    // This class's NoArgNativeCall tags run 3 reset, 4 state, 5 openedPack, 6 packs.
    NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.resetRemainingSamplesBody(r));
  }

  public static final Unit resetRemainingSamplesBody(NativeCanvasLibraryElement $this) {
    $this.resetRemainingSamplesImpl();
    return Unit.INSTANCE;
  }

  private final native void searchImpl(@NotNull String searchText);

  @Override
  public void search(@NotNull String searchText) {
    // searchText is forwarded with StringCall tag 18, without trimming or length checks.
    NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.searchBody(searchText, r));
  }

  public static final Unit searchBody(String searchText, NativeCanvasLibraryElement $this) {
    $this.searchImpl(searchText);
    return Unit.INSTANCE;
  }

  private final native CanvasLibraryElementState stateImpl();

  @Override
  @NotNull
  public CanvasLibraryElementState state() {
    // The cast throws ClassCastException if anything other than a CanvasLibraryElementState is
    // returned.
    return (CanvasLibraryElementState) NativeCallKt.callNative(this, r -> NativeCanvasLibraryElement.stateBody(r));
  }

  public static final CanvasLibraryElementState stateBody(NativeCanvasLibraryElement $this) {
    CanvasLibraryElementState canvasLibraryElementState = $this.stateImpl();
    return canvasLibraryElementState;
  }
}
