/*
 * Wraps one of three deferred callbacks as a no-argument Kotlin function, so one class can go
 * wherever a Function0 is expected. The constructor stores a selector and two untyped arguments.
 * invoke casts those arguments to the types its chosen branch needs and forwards them.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProducerScope;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Dispatches to the flow callback selected by kind.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return CanvasLibraryFlowsKt$asyncImageFlow$1.removeListener((Image) first,
                        (CanvasLibraryFlowsKt$asyncImageFlow$1$listener$1) second);
            case 1:
                return CanvasLibraryFlowsKt$idsFlow$1.snapshotIds((ListIds) first, (ProducerScope) second);
            // Every kind other than 0 and 1 lands here. A mismatched argument type surfaces as a
            // ClassCastException only when invoke runs, not at construction.
            default:
                return CanvasLibraryFlowsKt$idsFlow$1.removeListener((ListIds) first,
                        (CanvasLibraryFlowsKt$idsFlow$1$listener$1) second);
        }
    }
}
