@file:JvmName("GoogleConnectionProgressKt")

package com.dalvavel.concepts.google

/**
 * An extension to determine Results are "completed" and not any intermediary value
 */
fun GoogleConnectionProgress.isTerminal(): Boolean = when (this) {
    GoogleConnectionProgress.None,
    GoogleConnectionProgress.Connecting -> false
    GoogleConnectionProgress.ConnectCancelled,
    GoogleConnectionProgress.ConnectFailed,
    is GoogleConnectionProgress.Connected -> true
}
