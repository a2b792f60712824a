/*
 * Bridges the stylus section of the canvas settings to native code. Interface methods build a
 * function object from their arguments and a one-byte tag and pass it, with this element, to
 * NativeCallKt.callNative. The public static post* and readState methods take the element as their
 * last argument and reach the private native *Impl methods through private static *Native helpers.
 * The void helpers return Unit.INSTANCE, and the state helper returns the native result directly.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.AuxiliaryButtonActionKind;
import com.dalvavel.concepts.core.AuxiliaryButtonKind;
import com.dalvavel.concepts.core.EraserActionKind;
import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


/**
 * Keeps no Java-side fields. Every setting is stored and read through native methods.
 */
public final class NativeCanvasSettingsStylusElement extends NativeObject implements CanvasSettingsStylusElement {
    private static final Unit addListenerNative(Listener listener, NativeCanvasSettingsStylusElement handle) {
        handle.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void addListenerImpl(Listener listener);

    public static Unit postAddListener(Listener listener, NativeCanvasSettingsStylusElement handle) {
        return addListenerNative(listener, handle);
    }

    private static final Unit removeListenerNative(Listener listener, NativeCanvasSettingsStylusElement handle) {
        handle.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void removeListenerImpl(Listener listener);

    public static Unit postRemoveListener(Listener listener, NativeCanvasSettingsStylusElement handle) {
        return removeListenerNative(listener, handle);
    }

    /**
     * Both enum values are forwarded together, so the action is always set for a specific
     * auxiliary button in one native call.
     */
    public static final Unit setAuxiliaryActionKindNative(AuxiliaryButtonKind buttonKind, AuxiliaryButtonActionKind buttonActionKind, NativeCanvasSettingsStylusElement handle) {
        handle.setAuxiliaryActionKindImpl(buttonKind, buttonActionKind);
        return Unit.INSTANCE;
    }

    private final native void setAuxiliaryActionKindImpl(AuxiliaryButtonKind buttonKind, AuxiliaryButtonActionKind buttonActionKind);

    private static final Unit setEraserActionKindNative(EraserActionKind eraserActionKind, NativeCanvasSettingsStylusElement handle) {
        handle.setEraserActionKindImpl(eraserActionKind);
        return Unit.INSTANCE;
    }

    private final native void setEraserActionKindImpl(EraserActionKind eraserActionKind);

    /**
     * The position float is not range-checked before it reaches native code.
     */
    public static final Unit setSliderPositionNative(CanvasSettingsStylusElementSlider slider, float position, NativeCanvasSettingsStylusElement handle) {
        handle.setSliderPositionImpl(slider, position);
        return Unit.INSTANCE;
    }

    private final native void setSliderPositionImpl(CanvasSettingsStylusElementSlider slider, float position);

    /**
     * Returns the native state object as is, with no wrapping.
     */
    private static final CanvasSettingsStylusElementState stateNative(NativeCanvasSettingsStylusElement handle) {
        return handle.stateImpl();
    }

    private final native CanvasSettingsStylusElementState stateImpl();

    private static final Unit toggleNative(CanvasSettingsStylusElementToggle toggle, NativeCanvasSettingsStylusElement handle) {
        handle.toggleImpl(toggle);
        return Unit.INSTANCE;
    }

    private final native void toggleImpl(CanvasSettingsStylusElementToggle toggle);

    /**
     * The static entry points below only forward to the helpers above, with the element passed
     * last.
     */
    public static Unit postAuxiliaryActionKind(AuxiliaryButtonKind buttonKind, AuxiliaryButtonActionKind buttonActionKind, NativeCanvasSettingsStylusElement handle) {
        return setAuxiliaryActionKindNative(buttonKind, buttonActionKind, handle);
    }

    public static Unit postEraserActionKind(EraserActionKind eraserActionKind, NativeCanvasSettingsStylusElement handle) {
        return setEraserActionKindNative(eraserActionKind, handle);
    }

    public static Unit postSliderPosition(CanvasSettingsStylusElementSlider slider, float position, NativeCanvasSettingsStylusElement handle) {
        return setSliderPositionNative(slider, position, handle);
    }

    public static CanvasSettingsStylusElementState readState(NativeCanvasSettingsStylusElement handle) {
        return stateNative(handle);
    }

    public static Unit postToggle(CanvasSettingsStylusElementToggle toggle, NativeCanvasSettingsStylusElement handle) {
        return toggleNative(toggle, handle);
    }

    @Override
    public void addListener(Listener listener) {
        // StylusListenerFunction gets the same listener for adding and removing. Only the tag
        // differs: 1 to add, 0 to remove.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsStylusElement.postAddListener(listener, r));
    }

    @Override
    public void removeListener(Listener listener) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsStylusElement.postRemoveListener(listener, r));
    }

    @Override
    public void setAuxiliaryActionKind(AuxiliaryButtonKind buttonKind, AuxiliaryButtonActionKind buttonActionKind) {
        // PairCallFunction tag 8 is used only here, pairing the button kind with its action kind.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsStylusElement.setAuxiliaryActionKindNative(buttonKind, buttonActionKind, r));
    }

    @Override
    public void setEraserActionKind(EraserActionKind eraserActionKind) {
        // DispatchFunction tag 20 is the highest of its tags in these elements. The toggle call
        // below uses 19.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsStylusElement.postEraserActionKind(eraserActionKind, r));
    }

    @Override
    public void setSliderPosition(CanvasSettingsStylusElementSlider slider, float position) {
        // Tag 1 keeps this slider call apart from the grid element's slider call, which uses tag 0
        // of the same class.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsStylusElement.setSliderPositionNative(slider, position, r));
    }

    @Override
    public CanvasSettingsStylusElementState state() {
        // Tag 23 reads the stylus state. If callNative returns a non-null object of another type,
        // the cast throws ClassCastException.
        return (CanvasSettingsStylusElementState) NativeCallKt.callNative(this, r -> NativeCanvasSettingsStylusElement.readState(r));
    }

    @Override
    public void toggle(CanvasSettingsStylusElementToggle toggle) {
        // The toggle is forwarded with DispatchFunction tag 19. The Java side does not track the
        // current on or off value.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsStylusElement.postToggle(toggle, r));
    }
}
