/*
 * Lets callers record string state values and time suspendable work under a name.
 */
package com.dalvavel.concepts.analytics

/**
 * Allows classes to record values for analytics.
 */
interface StateRecorder {

    fun record(key: String, value: String, category: String = "State")
    suspend fun performanceSpan(name: String, block: suspend () -> Unit)
}
