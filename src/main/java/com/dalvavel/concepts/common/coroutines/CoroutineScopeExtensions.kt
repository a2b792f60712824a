/*
 * Starts coroutines on this scope after adding the handler from
 * CoroutinesBreadcrumbExceptionHandler to the caller's context. asyncWithStackTrace builds a child
 * scope from that combined context and picks a deferred type by start mode. launchWithStackTrace
 * passes the same combined context, mode and block to CoroutineLauncher in a single call.
 */
package com.dalvavel.concepts.common.coroutines

import kotlinx.coroutines.Deferred
import unnamed.CoroutineContext
import unnamed.CoroutineLauncher
import unnamed.CoroutineScope
import unnamed.DeferredCoroutine
import unnamed.EmptyContext
import unnamed.LazyDeferredCoroutine
import unnamed.ScopeFactory
import unnamed.StartMode

object CoroutineScopeExtensions {
    @Suppress("DeferredIsResult")
    fun <T> CoroutineScope.asyncWithStackTrace(
        context: CoroutineContext = EmptyContext,
        start: StartMode = StartMode.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        val scope = ScopeFactory.create(this, context + CoroutinesBreadcrumbExceptionHandler.createBreadcrumbsExceptionHandler())
        // Only LAZY gets LazyDeferredCoroutine; every other mode uses DeferredCoroutine, and both
        // branches start with the same mode, receiver and block.
        return if (start == StartMode.LAZY) LazyDeferredCoroutine(scope, block).apply {
            this.start(start, this, block)
        } else {
            DeferredCoroutine<T>(scope, true).apply {
                this.start(start, this, block)
            }
        }
    }

    fun CoroutineScope.launchWithStackTrace(
        context: CoroutineContext = EmptyContext,
        start: StartMode = StartMode.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) = CoroutineLauncher.launch(this, context + CoroutinesBreadcrumbExceptionHandler.createBreadcrumbsExceptionHandler(), start, block)
}
