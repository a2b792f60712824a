/*
 * Single-method contract for reporting throwables, with implementations choosing where they go.
 */
package com.dalvavel.concepts.analytics

interface CrashReporter {
    fun logException(t: Throwable)
}
