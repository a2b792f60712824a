/*
 * Implements SubscribeElement over native code by way of NativeObject. state reads a
 * SubscribeElementState, retry, accept and close run native actions with no arguments, report
 * passes a Report on, and listeners are attached or detached. Every public method calls its
 * private native counterpart through NativeCallKt.callNative.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.Report;

import kotlin.Unit;

public final class NativeSubscribeElement extends NativeObject implements SubscribeElement {

    private final native SubscribeElementState stateImpl();
    @Override public SubscribeElementState state() { return NativeCallKt.callNative(this, () -> stateImpl()); }

    private final native void retryImpl();
    /**
     * These action methods return nothing, so their lambdas yield Unit.INSTANCE only to fit
     * callNative's callback type.
     */
    @Override public void retry() { NativeCallKt.callNative(this, () -> { retryImpl(); return Unit.INSTANCE; }); }

    private final native void acceptImpl();
    @Override public void accept() { NativeCallKt.callNative(this, () -> { acceptImpl(); return Unit.INSTANCE; }); }

    private final native void closeImpl();
    /**
     * close is just another native call. No Java-side state marks the object as closed, so later
     * calls still reach native code.
     */
    @Override public void close() { NativeCallKt.callNative(this, () -> { closeImpl(); return Unit.INSTANCE; }); }

    private final native void reportImpl(Report report);
    @Override public void report(Report report) { NativeCallKt.callNative(this, () -> { reportImpl(report); return Unit.INSTANCE; }); }

    private final native void addListenerImpl(Listener listener);
    @Override public void addListener(Listener listener) { NativeCallKt.callNative(this, () -> { addListenerImpl(listener); return Unit.INSTANCE; }); }

    private final native void removeListenerImpl(Listener listener);
    @Override public void removeListener(Listener listener) { NativeCallKt.callNative(this, () -> { removeListenerImpl(listener); return Unit.INSTANCE; }); }

}
