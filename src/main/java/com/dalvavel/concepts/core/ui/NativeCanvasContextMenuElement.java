/*
 * Context menu element backed by a native object. Each interface method builds a call object
 * (ListenerCall, ObjectCall or StateCall) holding its argument and a byte code, and passes it with
 * this object to NativeCallKt.callNative. The static invoke methods take the argument first and
 * the element second, and reach the native Impl methods through private helpers. The void
 * operations return Unit.INSTANCE, so every path through the wrapper yields a value.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasContextMenuElement extends NativeObject implements CanvasContextMenuElement {
    @Override
    public void addListener(CanvasContextMenuElement.Listener listener) {
        // The listener travels inside the ListenerCall together with code 1.
        NativeCallKt.callNative(this, element -> invokeAddListener(listener, element));
    }

    // Entry point for the native call wrapper.
    public static Unit invokeAddListener(CanvasContextMenuElement.Listener listener, NativeCanvasContextMenuElement element) {
        // Argument order is listener, then element, the reverse of the instance method's
        // receiver-first form.
        return addListenerOnElement(listener, element);
    }

    private static final Unit addListenerOnElement(CanvasContextMenuElement.Listener listener, NativeCanvasContextMenuElement element) {
        element.addListenerImpl(listener);
        // Unit stands in for the void native call, so this path returns a value like the state
        // path does.
        return Unit.INSTANCE;
    }

    private final native void addListenerImpl(CanvasContextMenuElement.Listener cmp);

    @Override
    public void perform(ContextMenuAction contextMenuAction) {
        // The action object rides in an ObjectCall with code 22.
        NativeCallKt.callNative(this, r -> NativeCanvasContextMenuElement.invokePerform(contextMenuAction, r));
    }

    // Entry point for the native call wrapper.
    public static Unit invokePerform(ContextMenuAction action, NativeCanvasContextMenuElement element) {
        return performOnElement(action, element);
    }

    private static final Unit performOnElement(ContextMenuAction action, NativeCanvasContextMenuElement element) {
        element.performImpl(action);
        return Unit.INSTANCE;
    }

    private final native void performImpl(ContextMenuAction cmp);

    @Override
    public void removeListener(CanvasContextMenuElement.Listener listener) {
        // Uses the same ListenerCall type as addListener. Only the byte code, 0 rather than 1,
        // tells the two apart.
        NativeCallKt.callNative(this, element -> invokeRemoveListener(listener, element));
    }

    // Entry point for the native call wrapper.
    public static Unit invokeRemoveListener(CanvasContextMenuElement.Listener listener, NativeCanvasContextMenuElement element) {
        return removeListenerOnElement(listener, element);
    }

    private static final Unit removeListenerOnElement(CanvasContextMenuElement.Listener listener, NativeCanvasContextMenuElement element) {
        element.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void removeListenerImpl(CanvasContextMenuElement.Listener cmp);

    @Override
    public CanvasContextMenuElementState state() {
        // StateCall carries only code 15 and no argument, and the wrapper's result is cast to the
        // state type.
        return (CanvasContextMenuElementState) NativeCallKt.callNative(this, r -> NativeCanvasContextMenuElement.invokeState(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasContextMenuElementState invokeState(NativeCanvasContextMenuElement element) {
        return stateOnElement(element);
    }

    private static final CanvasContextMenuElementState stateOnElement(NativeCanvasContextMenuElement element) {
        // Returns whatever the native method yields, with no caching on the Java side.
        return element.stateImpl();
    }

    private final native CanvasContextMenuElementState stateImpl();
}
