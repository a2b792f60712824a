/*
 * Implements ShareElement over native code. state reads a ShareElementState, toggleShare runs the
 * native toggle, and Listener objects are added or removed. All calls pass through
 * NativeCallKt.callNative.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;

import kotlin.Unit;

public final class NativeShareElement extends NativeVeneer implements ShareElement {

    private final native ShareElementState stateImpl();
    @Override public ShareElementState state() { return NativeCallKt.callNative(this, () -> stateImpl()); }

    private final native void addListenerImpl(Listener listener);
    /**
     * The void native call is wrapped in a lambda that returns Unit.INSTANCE, because callNative's
     * callback must yield a value.
     */
    @Override public void addListener(Listener listener) { NativeCallKt.callNative(this, () -> { addListenerImpl(listener); return Unit.INSTANCE; }); }

    private final native void removeListenerImpl(Listener listener);
    @Override public void removeListener(Listener listener) { NativeCallKt.callNative(this, () -> { removeListenerImpl(listener); return Unit.INSTANCE; }); }

    private final native void toggleShareImpl();
    @Override public void toggleShare() { NativeCallKt.callNative(this, () -> { toggleShareImpl(); return Unit.INSTANCE; }); }

}
