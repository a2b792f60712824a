/*
 * Wraps a suspending block in a loading task that the manager counts while the block runs.
 */
@file:JvmName("LoadingManagerKt")

package com.dalvavel.concepts.controller

import androidx.annotation.StringRes

suspend fun <T> LoadingManager.withLoading(
    cancelAction: (() -> Unit)? = null,
    @StringRes messageResId: Int? = null,
    blocking: Boolean = false,
    block: suspend () -> T
): T {
    startLoading(cancelAction, messageResId, blocking)
    try {
        return block()
    } finally {
        stopLoading()
    }
}
