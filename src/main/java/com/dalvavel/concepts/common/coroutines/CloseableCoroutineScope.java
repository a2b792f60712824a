/*
 * Wraps a given coroutine context as a scope that can be closed like any Closeable, for example in
 * try-with-resources.
 */
package com.dalvavel.concepts.common.coroutines;

import java.io.Closeable;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

/**
 * A basic closeable [CoroutineScope]; closing it cancels its coroutine context.
 */
public final class CloseableCoroutineScope implements Closeable, CoroutineScope {
    private final CoroutineContext coroutineContext;

    public CloseableCoroutineScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public void close() {
        // Cancels the Job held in the context with no cause, so every scope sharing that same
        // context is cancelled too.
        JobKt.cancel(getCoroutineContext(), null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
