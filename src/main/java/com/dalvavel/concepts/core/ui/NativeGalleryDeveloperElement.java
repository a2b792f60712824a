/*
 * Connects the gallery developer element interface to native code. Each public method builds a
 * tagged call object and passes it with this instance to NativeCallKt.callNative. The state()
 * method casts the result, and the other methods ignore it. Each operation also has a static
 * dispatch entry that forwards to an invoke helper, which calls the element's private native
 * method on the element passed in. The helpers for void native methods return Unit.INSTANCE, so
 * every path yields a value.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


public final class NativeGalleryDeveloperElement extends NativeObject implements GalleryDeveloperElement {
    private static final Unit invokeAddListener(GalleryDeveloperElement.Listener listener,
            NativeGalleryDeveloperElement element) {
        element.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    // Entry points used by the native call objects passed to callNative.
    public static Unit dispatchAddListener(GalleryDeveloperElement.Listener listener,
            NativeGalleryDeveloperElement element) {
        return invokeAddListener(listener, element);
    }

    /**
     * The listener reference is handed to native code; this class keeps no Java-side collection of
     * listeners, so registering the same listener twice is handled entirely by native code.
     */
    private final native void addListenerImpl(GalleryDeveloperElement.Listener listener);

    private static final Unit invokeIncant(NativeGalleryDeveloperElement element) {
        element.incantImpl();
        return Unit.INSTANCE;
    }

    public static Unit dispatchIncant(NativeGalleryDeveloperElement element) {
        return invokeIncant(element);
    }

    /**
     * Takes no arguments and returns nothing, so any effect can only be seen through state() or
     * through listener callbacks.
     */
    private final native void incantImpl();

    private static final Unit invokeRemoveListener(GalleryDeveloperElement.Listener listener,
            NativeGalleryDeveloperElement element) {
        element.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    public static Unit dispatchRemoveListener(GalleryDeveloperElement.Listener listener,
            NativeGalleryDeveloperElement element) {
        return invokeRemoveListener(listener, element);
    }

    private final native void removeListenerImpl(GalleryDeveloperElement.Listener listener);

    private static final GalleryDeveloperElementState invokeState(NativeGalleryDeveloperElement element) {
        return element.stateImpl();
    }

    public static GalleryDeveloperElementState dispatchState(NativeGalleryDeveloperElement element) {
        return invokeState(element);
    }

    private final native GalleryDeveloperElementState stateImpl();

    private static final Unit invokeTrigger(int i, int j, NativeGalleryDeveloperElement element) {
        element.triggerImpl(i, j);
        return Unit.INSTANCE;
    }

    public static Unit dispatchTrigger(int i, int j, NativeGalleryDeveloperElement element) {
        return invokeTrigger(i, j, element);
    }

    /**
     * The two ints are passed in the same order they are received; the Java side applies no range
     * check to either.
     */
    private final native void triggerImpl(int i, int j);

    @Override
    public void addListener(@NotNull GalleryDeveloperElement.Listener listener) {
        // DeveloperListenerCall with tag 0 adds a listener, and tag 1 in removeListener removes
        // one.
        NativeCallKt.callNative(this, r -> NativeGalleryDeveloperElement.dispatchAddListener(listener, r));
    }

    @Override
    public void incant() {
        // Tag 19 picks this operation; state() uses tag 20 with the same class, so the two differ
        // only in tag.
        NativeCallKt.callNative(this, r -> NativeGalleryDeveloperElement.dispatchIncant(r));
    }

    @Override
    public void removeListener(@NotNull GalleryDeveloperElement.Listener listener) {
        NativeCallKt.callNative(this, r -> NativeGalleryDeveloperElement.dispatchRemoveListener(listener, r));
    }

    @NotNull
    @Override
    public GalleryDeveloperElementState state() {
        // The cast does not check for null, so the @NotNull promise rests on the native result.
        return (GalleryDeveloperElementState) NativeCallKt.callNative(this, r -> NativeGalleryDeveloperElement.dispatchState(r));
    }

    @Override
    public void trigger(int i, int j) {
        // IntPairCall keeps i and j in order with tag 5; swapping them here would swap them in
        // native code.
        NativeCallKt.callNative(this, r -> NativeGalleryDeveloperElement.dispatchTrigger(i, j, r));
    }
}
