/*
 * Gives access to an indexed list of ids held in native code. get and size read from it, the two
 * update overloads run native updates, and addListener and removeListener pass a Listener through.
 * Every public method runs its native counterpart inside NativeCallKt.callNative.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Wrapper around native list behavior that provides the ListIds API.
public final class NativeListIds<Id> extends NativeVeneer implements ListIds<Id> {

    private final native Id getImpl(int index);
    @Override public Id get(int index) { return NativeCallKt.callNative(this, () -> getImpl(index)); }

    private final native int sizeImpl();
    @Override public int size() { return NativeCallKt.callNative(this, () -> sizeImpl()); }

    private final native void updateImpl();
    /**
     * The lambda returns Unit.INSTANCE so that a void native call fits callNative's callback,
     * which must return a value.
     */
    @Override public void update() { NativeCallKt.callNative(this, () -> { updateImpl(); return Unit.INSTANCE; }); }

    private final native void updateWithImpl(Function1<? super Function1<? super ListIds.Updater, Unit>, Unit> settle);
    /**
     * The settle callback goes to native code unchanged. It is a function that itself takes a
     * function, and that inner function takes a ListIds.Updater.
     */
    @Override public void update(Function1<? super Function1<? super ListIds.Updater, Unit>, Unit> settle) {
        NativeCallKt.callNative(this, () -> { updateWithImpl(settle); return Unit.INSTANCE; });
    }

    private final native void addListenerImpl(Listener listener);
    @Override public void addListener(Listener listener) { NativeCallKt.callNative(this, () -> { addListenerImpl(listener); return Unit.INSTANCE; }); }

    private final native void removeListenerImpl(Listener listener);
    @Override public void removeListener(Listener listener) { NativeCallKt.callNative(this, () -> { removeListenerImpl(listener); return Unit.INSTANCE; }); }

}
