/*
 * Queues pending events in a state flow and republishes the newest one until a consumer marks it
 * handled. All changes run through atomic update, and isSame decides which events count as
 * duplicates. A new newest event is emitted even when it is the same as the one before under
 * isSame, or the very same instance: an event consumed and added again before the collector ran is
 * conflated by the state flow, and would otherwise stay pending for good, dropping every later
 * duplicate.
 */
package com.dalvavel.concepts.utility

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class MutableEventFlow<T>(
    private val isSame: (T, T) -> Boolean = { left, right -> left == right },
) : EventFlow<T> {
    // Each change is a new Pending, which the state flow tells apart from the one before even when
    // the lists are equal (an event consumed and added again before the collector ran). newest is
    // kept from the Pending before while the newest event stays in place, and is new once an event
    // is added, even the same instance again
    private class Pending<T>(val events: List<T>, before: Pending<T>? = null) {
        val newest: Any = before?.takeIf { events.lastOrNull() === it.events.lastOrNull() }?.newest ?: Any()
    }

    private val _events = MutableStateFlow(Pending(emptyList<T>()))

    // Latest pending event, or null while nothing is pending
    val flowOrNull: Flow<T?> = _events.asStateFlow()
        .distinctUntilChanged { old, new -> old.newest === new.newest }
        .map { it.events.lastOrNull() }

    override val flow: Flow<T> = flowOrNull.filterNotNull()

    val isEmpty get() = _events.value.events.isEmpty()

    fun last(): T = _events.value.events.last()

    override fun add(event: T) {
        _events.update {
            // An event equal under isSame to one already queued is dropped, so at most one copy is
            // pending.
            if (it.events.any { e -> isSame(e, event) }) it else Pending(it.events + event)
        }
    }

    override fun clear() = _events.update { Pending(emptyList(), it) }

    override fun consumed(event: T) {
        _events.update {
            // Every match is removed, so with [a, b] pending, consuming b makes the flow emit a
            // again.
            Pending(it.events.filter { e -> !isSame(e, event) }, it)
        }
    }
}
