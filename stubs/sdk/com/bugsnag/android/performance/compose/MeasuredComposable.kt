/*
 * Stands in for the Compose part of the performance-monitoring companion of the error reporter
 * (com.bugsnag:bugsnag-android-performance-compose, not on the class path). Plain stand-in: shows
 * its content unchanged and measures nothing.
 */
package com.bugsnag.android.performance.compose

import androidx.compose.runtime.Composable

@Composable
fun MeasuredComposable(name: String, content: @Composable () -> Unit) {
    content()
}
