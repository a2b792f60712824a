package com.dalvavel.concepts.common.coroutines;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * [Flow] helpers that attach breadcrumb exception handling.
 */
public final class FlowExtensions {
    public static final FlowExtensions INSTANCE = new FlowExtensions();

    private FlowExtensions() { }

    /**
     * Turns the flow into a state flow in a scope whose context also carries a breadcrumb
     * exception handler.
     */
    public final <T> StateFlow stateInWithBreadcrumbs(Flow flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        // Created here so the breadcrumb trace starts at the caller of stateInWithBreadcrumbs;
        // FlowExtensions frames are trimmed away.
        CoroutineExceptionHandler breadcrumbHandler = CoroutinesBreadcrumbExceptionHandler.INSTANCE.createBreadcrumbsExceptionHandler();
        CoroutineContext newContext = scope.getCoroutineContext().plus(breadcrumbHandler);
        // The given scope is left unchanged; sharing runs in a new scope over the combined
        // context.
        CoroutineScope nestedScope = new ContextScope(newContext);
        return kotlinx.coroutines.flow.FlowKt.stateIn(flow, nestedScope, started, initialValue);
    }
}
