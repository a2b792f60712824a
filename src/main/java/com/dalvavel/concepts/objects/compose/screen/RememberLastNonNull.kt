/*
 * Kotlin form of RememberLastNonNullKt.java (a compiled @Composable, which Kotlin callers cannot
 * call from Java). Build this file and leave RememberLastNonNullKt.java out.
 */
@file:JvmName("RememberLastNonNullKt")

package com.dalvavel.concepts.objects.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Returns v, or the last non-null value seen at this call site while v is null. It is null only
 * until a non-null value has arrived.
 */
@Composable
fun <T> rememberLastNonNull(v: T): T {
    val state = remember { mutableStateOf(v) }
    // A null never overwrites the state, so the previous value survives.
    if (v != null) {
        state.value = v
    }
    return state.value
}
