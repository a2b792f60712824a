/*
 * Queues pending events in a state flow and republishes the newest one until a consumer marks it
 * handled. All changes run through atomic update, and isSame decides both which events count as
 * duplicates and whether a new newest value is emitted again.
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
    private val _events = MutableStateFlow(emptyList<T>())

    // Latest pending event, or null while nothing is pending
    val flowOrNull: Flow<T?> = _events.asStateFlow()
        .map { it.lastOrNull() }
        .distinctUntilChanged { old, new ->
            if (old == null || new == null) old == new else isSame(old, new)
        }

    override val flow: Flow<T> = flowOrNull.filterNotNull()

    val isEmpty get() = _events.value.isEmpty()

    fun last(): T = _events.value.last()

    override fun add(event: T) {
        _events.update {
            // An event equal under isSame to one already queued is dropped, so at most one copy is
            // pending.
            if (it.any { e -> isSame(e, event) }) it else it + event
        }
    }

    override fun clear() = _events.update { emptyList() }

    override fun consumed(event: T) {
        _events.update {
            // Every match is removed, so with [a, b] pending, consuming b makes the flow emit a
            // again.
            it.filter { e -> !isSame(e, event) }
        }
    }
}
