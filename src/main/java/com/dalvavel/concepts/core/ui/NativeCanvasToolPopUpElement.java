/*
 * Connects the canvas tool pop-up element interface to native code. Each public method builds a
 * tagged call object and passes it with this instance to NativeCallKt.callNative. It then casts
 * the result, or ignores it for void operations. Each operation also has a static dispatch entry
 * that forwards to an invoke helper, which calls the element's private native method; the helpers
 * for void natives return Unit.INSTANCE.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


public final class NativeCanvasToolPopUpElement extends NativeObject implements CanvasToolPopUpElement {
    private static final Unit invokeAddListener(CanvasToolPopUpElement.Listener listener,
            NativeCanvasToolPopUpElement element) {
        element.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    // Entry points used by the native call objects passed to callNative.
    public static Unit dispatchAddListener(CanvasToolPopUpElement.Listener listener,
            NativeCanvasToolPopUpElement element) {
        return invokeAddListener(listener, element);
    }

    /**
     * The listener reference is handed to native code, which decides how it is held; this class
     * keeps no list of listeners.
     */
    private final native void addListenerImpl(CanvasToolPopUpElement.Listener listener);

    private static final Unit invokeRemoveListener(CanvasToolPopUpElement.Listener listener,
            NativeCanvasToolPopUpElement element) {
        element.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    public static Unit dispatchRemoveListener(CanvasToolPopUpElement.Listener listener,
            NativeCanvasToolPopUpElement element) {
        return invokeRemoveListener(listener, element);
    }

    private final native void removeListenerImpl(CanvasToolPopUpElement.Listener listener);

    private static final CanvasToolPopUpElementState invokeState(NativeCanvasToolPopUpElement element) {
        return element.stateImpl();
    }

    public static CanvasToolPopUpElementState dispatchState(NativeCanvasToolPopUpElement element) {
        return invokeState(element);
    }

    private final native CanvasToolPopUpElementState stateImpl();

    private static final Unit invokeTriggerOption(ToolPopUpOption option, NativeCanvasToolPopUpElement element) {
        element.triggerOptionImpl(option);
        return Unit.INSTANCE;
    }

    public static Unit dispatchTriggerOption(ToolPopUpOption option, NativeCanvasToolPopUpElement element) {
        return invokeTriggerOption(option, element);
    }

    /**
     * The chosen option goes to native code unchanged; the Java side does not check whether it
     * applies to the current state.
     */
    private final native void triggerOptionImpl(ToolPopUpOption option);

    @Override
    public void addListener(@NotNull CanvasToolPopUpElement.Listener listener) {
        // PopUpListenerCall with tag 0 adds a listener; removeListener uses tag 1 with the same
        // class.
        NativeCallKt.callNative(this, r -> NativeCanvasToolPopUpElement.dispatchAddListener(listener, r));
    }

    @Override
    public void removeListener(@NotNull CanvasToolPopUpElement.Listener listener) {
        NativeCallKt.callNative(this, r -> NativeCanvasToolPopUpElement.dispatchRemoveListener(listener, r));
    }

    @Override
    @NotNull
    public CanvasToolPopUpElementState state() {
        // Tag 7 is the only thing separating this from the other MLSettingsNoArgCall uses, such as
        // the toolbar's coreElement with tag 6.
        return NativeCallKt.callNative(this, r -> NativeCanvasToolPopUpElement.dispatchState(r));
    }

    @Override
    public void triggerOption(@NotNull ToolPopUpOption option) {
        // DispatchFunction with tag 27 carries the option; the toolbar core element's beginEdit
        // uses the same class with tag 26 and a ToolDimension.
        NativeCallKt.callNative(this, r -> NativeCanvasToolPopUpElement.dispatchTriggerOption(option, r));
    }
}
