package com.dalvavel.concepts.objects.compose.screen;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;

final class RetainedScreenInputBlockerHandler implements PointerInputEventHandler {
    /**
     * A single shared instance. It holds no state, so every blocker reuses it.
     */
    public static final RetainedScreenInputBlockerHandler INSTANCE = new RetainedScreenInputBlockerHandler();

    public RetainedScreenInputBlockerHandler() {}

    // Consumes nothing and returns at once; its presence alone keeps input from the views below.
    @Override
    public final Object invoke(PointerInputScope coroutineHost, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
