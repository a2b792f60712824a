package com.dalvavel.concepts.utility

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import java.io.PrintWriter
import java.io.StringWriter

/** The stack trace as text, as printStackTrace writes it. */
fun Throwable.stackTraceToString(): String =
    StringWriter().also { writer -> PrintWriter(writer).use { printStackTrace(it) } }.toString()

/**
 * For each element of [newList], the index it had in this list; elements not found keep their
 * own index if no match uses it, else take the first unused one, so no index comes twice.
 */
fun <T> List<T>.findNewPositions(newList: List<T>): List<Int> {
    val taken = BooleanArray(size)
    // Matches first, so an unmatched element never takes an index that a later element matches.
    val matches = newList.map { element ->
        indices.firstOrNull { !taken[it] && this[it] == element }?.also { taken[it] = true }
    }
    return matches.mapIndexed { newIndex, oldIndex ->
        oldIndex ?: (newIndex.takeIf { it in indices && !taken[it] } ?: indices.firstOrNull { !taken[it] } ?: newIndex)
            .also { if (it in indices) taken[it] = true }
    }
}

/** Emits at most one value per [periodMillis], always keeping the latest one. */
fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> =
    conflate().onEach { delay(periodMillis) }
