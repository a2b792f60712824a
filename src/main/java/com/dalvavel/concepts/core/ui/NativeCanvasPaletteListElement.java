/*
 * Adapts a natively implemented palette list to CanvasPaletteListElement, covering colour
 * insertion, removal and reordering, per-swatch and palette-wide actions, renaming, pinning,
 * sharing and state reads. Every public method hands this object plus a static helper to
 * NativeCallKt.callNative. The helper invokes the private native method on the element it is given
 * and returns Unit.INSTANCE for commands, or the native result for share() and state(). Colour
 * arrays travel as boxed Integer[] to match the interface. The class keeps no fields, so the
 * palette's contents, name and pinned flag exist only on the native side.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;
import com.dalvavel.concepts.core.ui.colors.PaletteAction;
import com.dalvavel.concepts.core.ui.colors.PaletteSwatchAction;

import kotlin.Unit;

public final class NativeCanvasPaletteListElement extends NativeVeneer implements CanvasPaletteListElement {
    // Implemented by the native core; the public methods reach them through NativeCallKt.callNative.
    private final native void addColorsImpl(int index, Integer[] colors);

    private final native void addListenerImpl(CanvasPaletteListElement.Listener listener);

    private final native void performImpl(PaletteAction action);

    private final native void performPlusImpl(CanvasPaletteListElementPlusTag tag);

    private final native void performSwatchImpl(int i, PaletteSwatchAction action);

    private final native void removeColorsImpl(Integer[] colors);

    private final native void removeListenerImpl(CanvasPaletteListElement.Listener listener);

    private final native void renameImpl(String name);

    private final native void reorderColorsImpl(Integer[] colors, int index);

    private final native ShareElement shareImpl();

    private final native CanvasPaletteListElementState stateImpl();

    private final native void togglePinnedImpl();

    @Override
    public void addColors(int index, Integer[] colors) {
        // Both the insertion index and the colours array are forwarded unchanged; the Java layer
        // neither validates the index nor copies or unboxes the array.
        NativeCallKt.callNative(this, element -> addColorsLambda(index, colors, element));
    }

    private static final Unit addColorsLambda(int i, Integer[] colorValues, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.addColorsImpl(i, colorValues);
        return Unit.INSTANCE;
    }

    @Override
    public void addListener(CanvasPaletteListElement.Listener listener) {
        NativeCallKt.callNative(this, element -> addListenerLambda(listener, element));
    }

    private static final Unit addListenerLambda(CanvasPaletteListElement.Listener listener, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public void perform(PaletteAction tag) {
        // perform has three overloads, and the Java compiler picks one from the declared argument
        // types. A PaletteAction goes to performImpl, a CanvasPaletteListElementPlusTag goes to
        // performPlusImpl, and an int with a PaletteSwatchAction goes to performSwatchImpl. A
        // caller passing a bare null to the one-argument form must cast it, or the call is
        // ambiguous and does not compile.
        NativeCallKt.callNative(this, element -> performLambda(tag, element));
    }

    private static final Unit performLambda(PaletteAction paletteAction, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.performImpl(paletteAction);
        return Unit.INSTANCE;
    }

    @Override
    public void perform(CanvasPaletteListElementPlusTag tag) {
        NativeCallKt.callNative(this, element -> performPlusLambda(tag, element));
    }

    private static final Unit performPlusLambda(CanvasPaletteListElementPlusTag canvasPaletteListElementPlusTag, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.performPlusImpl(canvasPaletteListElementPlusTag);
        return Unit.INSTANCE;
    }

    @Override
    public void perform(int index, PaletteSwatchAction tag) {
        // The index travels with the swatch action to performSwatchImpl without a range check.
        NativeCallKt.callNative(this, element -> performSwatchLambda(index, tag, element));
    }

    private static final Unit performSwatchLambda(int i, PaletteSwatchAction paletteSwatchAction, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.performSwatchImpl(i, paletteSwatchAction);
        return Unit.INSTANCE;
    }

    @Override
    public void removeColors(Integer[] indices) {
        // The parameter is named indices but is forwarded unchanged as the only argument of
        // removeColorsImpl, so what its elements mean is decided by the native code.
        NativeCallKt.callNative(this, element -> removeColorsLambda(indices, element));
    }

    private static final Unit removeColorsLambda(Integer[] colorValues, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.removeColorsImpl(colorValues);
        return Unit.INSTANCE;
    }

    @Override
    public void removeListener(CanvasPaletteListElement.Listener listener) {
        NativeCallKt.callNative(this, element -> removeListenerLambda(listener, element));
    }

    private static final Unit removeListenerLambda(CanvasPaletteListElement.Listener listener, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public void rename(String name) {
        // The name reaches the native core as given; empty or null strings are not filtered here.
        NativeCallKt.callNative(this, element -> renameLambda(name, element));
    }

    private static final Unit renameLambda(String newName, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.renameImpl(newName);
        return Unit.INSTANCE;
    }

    @Override
    public void reorderColors(Integer[] colors, int toIndex) {
        // The colours array and the target index go over in one native call, so the Java side
        // never performs the reorder as a separate remove and add.
        NativeCallKt.callNative(this, element -> reorderColorsLambda(colors, toIndex, element));
    }

    private static final Unit reorderColorsLambda(Integer[] colorValues, int i, NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.reorderColorsImpl(colorValues, i);
        return Unit.INSTANCE;
    }

    @Override
    public ShareElement share() {
        // Each call obtains a ShareElement from shareImpl; nothing here caches it, so callers get
        // whatever the native side returns for that call.
        return NativeCallKt.callNative(this, element -> shareLambda(element));
    }

    private static final ShareElement shareLambda(NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        return nativeCanvasPaletteListElement.shareImpl();
    }

    @Override
    public CanvasPaletteListElementState state() {
        return NativeCallKt.callNative(this, element -> stateLambda(element));
    }

    private static final CanvasPaletteListElementState stateLambda(NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        return nativeCanvasPaletteListElement.stateImpl();
    }

    @Override
    public void togglePinned() {
        // The Java side keeps no pinned flag, so nothing here knows the value before or after the
        // toggle.
        NativeCallKt.callNative(this, element -> togglePinnedLambda(element));
    }

    private static final Unit togglePinnedLambda(NativeCanvasPaletteListElement nativeCanvasPaletteListElement) {
        nativeCanvasPaletteListElement.togglePinnedImpl();
        return Unit.INSTANCE;
    }
}
