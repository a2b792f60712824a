package com.dalvavel.concepts.utility

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Moves the element at [from] to [to]; the elements between shift by one. */
fun <T> MutableList<T>.move(from: Int, to: Int): MutableList<T> {
    add(to, removeAt(from))
    return this
}

@JvmName("moveIn")
fun <T> move(list: MutableList<T>, from: Int, to: Int): MutableList<T> = list.move(from, to)

infix fun <T> T.isOneOf(values: List<T>): Boolean = this in values

/** True when the string contains any of [parts]. */
fun String.containsOneOf(parts: List<String>): Boolean = parts.any { contains(it) }

/** True when both lists have the same size and exactly one position holds another value. */
fun <T> oneEntryChanged(previous: List<T>, current: List<T>): Boolean =
    previous.size == current.size && previous.indices.count { previous[it] != current[it] } == 1

/** Appends the values made by [block] to the list of the flow. */
fun <T> MutableStateFlow<List<T>>.addAll(block: () -> List<T>) = update { it + block() }

fun <T> MutableStateFlow<Set<T>>.addToSet(block: () -> T) = update { it + block() }

fun <T> MutableStateFlow<Set<T>>.removeFromSet(block: () -> T) = update { it - block() }
