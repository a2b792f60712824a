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
 * own index.
 */
fun <T> List<T>.findNewPositions(newList: List<T>): List<Int> {
    val taken = BooleanArray(size)
    return newList.mapIndexed { newIndex, element ->
        val oldIndex = indices.firstOrNull { !taken[it] && this[it] == element } ?: newIndex
        if (oldIndex in indices) taken[oldIndex] = true
        oldIndex
    }
}

/** Emits at most one value per [periodMillis], always keeping the latest one. */
fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> =
    conflate().onEach { delay(periodMillis) }
