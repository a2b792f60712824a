package com.dalvavel.concepts.common.coroutines;

import java.io.Closeable;

import unnamed.CoroutineCancellation;
import unnamed.CoroutineScope2;
import unnamed.ScopeContext;

/**
 * A basic closeable [CoroutineScope2]; closing it cancels its coroutine context.
 */
public final class CloseableCoroutineScope implements Closeable, CoroutineScope2 {
    private final ScopeContext coroutineContext;

    /**
     * The context is stored as given, not copied; CloseableScopes passes the same instance to
     * every scope it creates.
     */
    public CloseableCoroutineScope(ScopeContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public void close() {
        CoroutineCancellation.cancel(getCoroutineContext(), null);
    }

    @Override
    public ScopeContext getCoroutineContext() {
        return coroutineContext;
    }
}
