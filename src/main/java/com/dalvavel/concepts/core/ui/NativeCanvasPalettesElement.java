/*
 * Fronts the native palette collection through CanvasPalettesElement. It creates palettes from
 * colour values, drives a colour-editing session and focuses a palette by id. It also returns the
 * native lists of compact and full palette elements and a state snapshot. Each public method gives
 * NativeCallKt.callNative this object and a static helper that calls the matching private native
 * method on the element it receives. The list getters come back as raw List and ListGroup and are
 * cast to their parameterised forms, so their type arguments are not checked at run time. No
 * fields are kept here, so the editing session and listeners are tracked natively.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.ui.colors.PaletteCategory;

import kotlin.Unit;

public final class NativeCanvasPalettesElement extends NativeObject implements CanvasPalettesElement {
    // Implemented by the native core; the public methods reach them through NativeCallKt.callNative.
    private final native void addListenerImpl(CanvasPalettesElement.Listener listener);

    private final native void addPaletteImpl(Integer[] colorHexes);

    private final native void beginEditColorImpl();

    private final native void cancelEditColorImpl();

    private final native List<Long, CanvasPaletteCompactListElement> compactPalettesImpl();

    private final native void endEditColorImpl();

    private final native void legacyFocusPaletteImpl(long id);

    private final native ListGroup<PaletteCategory, Long, CanvasPaletteListElement> palettesImpl();

    private final native void removeListenerImpl(CanvasPalettesElement.Listener listener);

    private final native void setEditColorImpl(int i);

    private final native CanvasPalettesElementState stateImpl();

    @Override
    public void addListener(CanvasPalettesElement.Listener listener) {
        NativeCallKt.callNative(this, element -> addListenerLambda(listener, element));
    }

    private static final Unit addListenerLambda(CanvasPalettesElement.Listener listener, NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public void addPalette(Integer[] colorHexes) {
        // The colour array is passed to addPaletteImpl as the same reference, with no copy or
        // check of its contents on the Java side.
        NativeCallKt.callNative(this, element -> addPaletteLambda(colorHexes, element));
    }

    private static final Unit addPaletteLambda(Integer[] colors, NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.addPaletteImpl(colors);
        return Unit.INSTANCE;
    }

    @Override
    public void beginEditColor() {
        // beginEditColor, setEditColor, endEditColor and cancelEditColor are separate native calls
        // with no Java-side flag, so the order in which they are called is not checked here.
        NativeCallKt.callNative(this, element -> beginEditColorLambda(element));
    }

    private static final Unit beginEditColorLambda(NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.beginEditColorImpl();
        return Unit.INSTANCE;
    }

    @Override
    public void cancelEditColor() {
        NativeCallKt.callNative(this, element -> cancelEditColorLambda(element));
    }

    private static final Unit cancelEditColorLambda(NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.cancelEditColorImpl();
        return Unit.INSTANCE;
    }

    @Override
    public List<Long, CanvasPaletteCompactListElement> compactPalettes() {
        // Because of erasure, casting the raw List to List<Long, CanvasPaletteCompactListElement>
        // is unchecked, and a mismatch in type arguments would only show up where an element is
        // later used.
        return (List) NativeCallKt.callNative(this, element -> compactPalettesLambda(element));
    }

    /**
     * The helper is declared with the raw List type, which is why the public method needs its
     * cast.
     */
    private static final List compactPalettesLambda(NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        return nativeCanvasPalettesElement.compactPalettesImpl();
    }

    @Override
    public void endEditColor() {
        NativeCallKt.callNative(this, element -> endEditColorLambda(element));
    }

    private static final Unit endEditColorLambda(NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.endEditColorImpl();
        return Unit.INSTANCE;
    }

    @Override
    public void legacyFocusPalette(long id) {
        // The id is a long, the same type as the Long key parameter of the List and ListGroup this
        // element returns, and it is forwarded unchanged.
        NativeCallKt.callNative(this, element -> legacyFocusPaletteLambda(id, element));
    }

    private static final Unit legacyFocusPaletteLambda(long paletteId, NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.legacyFocusPaletteImpl(paletteId);
        return Unit.INSTANCE;
    }

    @Override
    public ListGroup<PaletteCategory, Long, CanvasPaletteListElement> palettes() {
        // Like compactPalettes, the raw ListGroup is cast to its parameterised form with no
        // run-time check of the PaletteCategory, Long or CanvasPaletteListElement arguments.
        return (ListGroup) NativeCallKt.callNative(this, element -> palettesLambda(element));
    }

    private static final ListGroup palettesLambda(NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        return nativeCanvasPalettesElement.palettesImpl();
    }

    @Override
    public void removeListener(CanvasPalettesElement.Listener listener) {
        NativeCallKt.callNative(this, element -> removeListenerLambda(listener, element));
    }

    private static final Unit removeListenerLambda(CanvasPalettesElement.Listener listener, NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public void setEditColor(int color) {
        // The int colour is forwarded unchanged, with no conversion or range check in Java.
        NativeCallKt.callNative(this, element -> setEditColorLambda(color, element));
    }

    private static final Unit setEditColorLambda(int i, NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        nativeCanvasPalettesElement.setEditColorImpl(i);
        return Unit.INSTANCE;
    }

    @Override
    public CanvasPalettesElementState state() {
        return NativeCallKt.callNative(this, element -> stateLambda(element));
    }

    private static final CanvasPalettesElementState stateLambda(NativeCanvasPalettesElement nativeCanvasPalettesElement) {
        return nativeCanvasPalettesElement.stateImpl();
    }
}
