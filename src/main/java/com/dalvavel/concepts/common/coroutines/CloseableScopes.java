package com.dalvavel.concepts.common.coroutines;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.CoroutineContext;

/**
 * Allows to pool together closeable coroutine scopes and provide a single close call that will
 * close all the arbitrary scopes.
 */
public final class CloseableScopes {

    /**
     * Every scope handed out by add(), kept until close(); the list grows with each call.
     */
    private final List<Closeable> scopes = new ArrayList<>();
    private CoroutineContext parentScope;

    public CloseableScopes() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Read of the dispatchers holder; the value itself is not used.
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // Rebuilt on close(), so every scope from add() until then wraps this same context and
        // its single job.
        parentScope = job.plus(Dispatchers.getMain());
    }

    /**
     * Request a [CoroutineScope] from this handler.
     * Keep in mind that closing this pool of scopes will close any flows or ongoing work tied
     * to this scope.
     */
    public final CoroutineScope add() {
        // Each call makes a new wrapper around the shared parentScope, not a separate child
        // context.
        CloseableCoroutineScope it = new CloseableCoroutineScope(parentScope);
        scopes.add(it);
        return it;
    }

    /**
     * Close all requested [CoroutineScope] from this pool.
     * Keep in mind that closing this pool of scopes will close any flow or ongoing work tied to
     * any coroutine scope created with [CloseableScopes.add]
     */
    public final void close() {
        parentScope = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
        try {
            // If any close throws, the remaining scopes are not closed and the list is not
            // cleared.
            for (Closeable it : scopes) {
                it.close();
            }
            scopes.clear();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
