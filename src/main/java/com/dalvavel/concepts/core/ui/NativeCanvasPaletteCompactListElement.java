/*
 * Exposes a natively backed compact palette list through CanvasPaletteCompactListElement, letting
 * the UI activate a colour by index, run a scrub gesture and read a state snapshot. Each public
 * method passes this object and a static helper to NativeCallKt.callNative, and the helper calls
 * the private native method on the element it receives. The class holds no fields, so scrub
 * progress, the active colour and listeners live entirely in the native core. state() is the only
 * call that brings data back.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;

import kotlin.Unit;

public final class NativeCanvasPaletteCompactListElement extends NativeVeneer implements CanvasPaletteCompactListElement {
    // Implemented by the native core; the public methods reach them through NativeCallKt.callNative.
    private final native void activateColorImpl(int index);

    private final native void addListenerImpl(CanvasPaletteCompactListElement.Listener listener);

    private final native void beginScrubImpl();

    private final native void cancelScrubImpl();

    private final native void endScrubImpl();

    private final native void removeListenerImpl(CanvasPaletteCompactListElement.Listener listener);

    private final native CanvasPaletteCompactListElementState stateImpl();

    private final native void updateScrubImpl(float p);

    @Override
    public void activateColor(int index) {
        // The index is forwarded as is; no range check against the palette's size happens on the
        // Java side.
        NativeCallKt.callNative(this, element -> activateColorLambda(index, element));
    }

    private static final Unit activateColorLambda(int i, NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        nativeCanvasPaletteCompactListElement.activateColorImpl(i);
        return Unit.INSTANCE;
    }

    @Override
    public void addListener(CanvasPaletteCompactListElement.Listener listener) {
        NativeCallKt.callNative(this, element -> addListenerLambda(listener, element));
    }

    private static final Unit addListenerLambda(CanvasPaletteCompactListElement.Listener listener, NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        nativeCanvasPaletteCompactListElement.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public void beginScrub() {
        // beginScrub, updateScrub, endScrub and cancelScrub each make an independent native call,
        // and the Java layer keeps no flag for an active scrub, so the order between them is not
        // checked here.
        NativeCallKt.callNative(this, element -> beginScrubLambda(element));
    }

    private static final Unit beginScrubLambda(NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        nativeCanvasPaletteCompactListElement.beginScrubImpl();
        return Unit.INSTANCE;
    }

    @Override
    public void cancelScrub() {
        NativeCallKt.callNative(this, element -> cancelScrubLambda(element));
    }

    private static final Unit cancelScrubLambda(NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        nativeCanvasPaletteCompactListElement.cancelScrubImpl();
        return Unit.INSTANCE;
    }

    @Override
    public void endScrub() {
        NativeCallKt.callNative(this, element -> endScrubLambda(element));
    }

    private static final Unit endScrubLambda(NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        nativeCanvasPaletteCompactListElement.endScrubImpl();
        return Unit.INSTANCE;
    }

    @Override
    public void removeListener(CanvasPaletteCompactListElement.Listener listener) {
        // Removal is its own native call; Java holds no listener list to update.
        NativeCallKt.callNative(this, element -> removeListenerLambda(listener, element));
    }

    private static final Unit removeListenerLambda(CanvasPaletteCompactListElement.Listener listener, NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        nativeCanvasPaletteCompactListElement.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    @Override
    public CanvasPaletteCompactListElementState state() {
        // Nothing is cached: every call goes through callNative to stateImpl, and the result is
        // cast to CanvasPaletteCompactListElementState.
        return (CanvasPaletteCompactListElementState) NativeCallKt.callNative(this, element -> stateLambda(element));
    }

    private static final CanvasPaletteCompactListElementState stateLambda(NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        return nativeCanvasPaletteCompactListElement.stateImpl();
    }

    @Override
    public void updateScrub(float fraction) {
        // The float is passed through unaltered, and no clamping is applied on the Java side.
        NativeCallKt.callNative(this, element -> updateScrubLambda(fraction, element));
    }

    /**
     * Like the other helpers, it returns Unit.INSTANCE so that a void native call can serve as the
     * Kotlin function callNative expects.
     */
    private static final Unit updateScrubLambda(float f, NativeCanvasPaletteCompactListElement nativeCanvasPaletteCompactListElement) {
        nativeCanvasPaletteCompactListElement.updateScrubImpl(f);
        return Unit.INSTANCE;
    }
}
