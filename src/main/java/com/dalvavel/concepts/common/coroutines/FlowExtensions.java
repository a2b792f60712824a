package com.dalvavel.concepts.common.coroutines;

import unnamed.ContextBoundScope;
import unnamed.CoroutineScope2;
import unnamed.CoroutineScopes;
import unnamed.ExceptionHandlerElement;
import unnamed.Flow;
import unnamed.ReadOnlyStateFlow;
import unnamed.ScopeContext;
import unnamed.SharingStartPolicy;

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
    public final <T> ReadOnlyStateFlow stateInWithBreadcrumbs(Flow flow, CoroutineScope2 scope, SharingStartPolicy started, T initialValue) {
        // Created here so the breadcrumb trace starts at the caller of stateInWithBreadcrumbs;
        // FlowExtensions frames are trimmed away.
        ExceptionHandlerElement breadcrumbHandler = CoroutinesBreadcrumbExceptionHandler.INSTANCE.createBreadcrumbsExceptionHandler$common();
        ScopeContext newContext = scope.getCoroutineContext().plus(breadcrumbHandler);
        // The given scope is left unchanged; sharing runs in a new scope over the combined
        // context.
        CoroutineScope2 nestedScope = new ContextBoundScope(newContext);
        return CoroutineScopes.stateIn(flow, nestedScope, started, initialValue);
    }
}
