/*
 * Wraps a CanvasFragment as a no-argument function; invoking it casts the stored receiver back to
 * CanvasFragment and calls listenFragmentViewModelEvents.
 */
package com.dalvavel.concepts

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ListenFragmentEventsReference(
    host: CanvasFragment
) : FunctionReferenceImpl(0, host, CanvasFragment::class.java,
    "listenFragmentViewModelEvents", "listenFragmentViewModelEvents()V", 0),
    Function0<Unit> {
    override fun invoke(): Unit =
        (receiver as CanvasFragment).listenFragmentViewModelEvents()
}
