package com.dalvavel.concepts.reversetrial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

// Pairs each value with the one emitted before it.
internal fun <T> Flow<T>.pairwise(): Flow<Pair<T?, T?>> =
    scan(Pair<T?, T?>(null, null)) { previous, value -> Pair(previous.second, value) }
