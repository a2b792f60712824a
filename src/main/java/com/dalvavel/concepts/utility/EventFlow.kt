/*
 * Contract for an event queue: add events, mark them consumed, clear, and observe them.
 */
package com.dalvavel.concepts.utility

import kotlinx.coroutines.flow.Flow

interface EventFlow<T> {
    fun clear()

    val flow: Flow<T>

    fun consumed(event: T)

    fun add(event: T)
}
