/*
 * Starts coroutines on this scope after adding the handler from
 * CoroutinesBreadcrumbExceptionHandler to the caller's context. asyncWithStackTrace builds a child
 * scope from that combined context and picks a deferred type by start mode. launchWithStackTrace
 * passes the same combined context, mode and block to CoroutineLauncher in a single call.
 */
package com.dalvavel.concepts.common.coroutines

import kotlinx.coroutines.Deferred
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

object CoroutineScopeExtensions {
    @Suppress("DeferredIsResult")
    fun <T> CoroutineScope.asyncWithStackTrace(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        // async builds a LazyDeferredCoroutine for LAZY and a DeferredCoroutine for every other
        // mode, and both are started with the same mode, receiver and block.
        return async(context + CoroutinesBreadcrumbExceptionHandler.INSTANCE.createBreadcrumbsExceptionHandler(), start, block)
    }

    fun CoroutineScope.launchWithStackTrace(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) = launch(context + CoroutinesBreadcrumbExceptionHandler.INSTANCE.createBreadcrumbsExceptionHandler(), start, block)
}
