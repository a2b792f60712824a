/*
 * CrashReporter that discards every throwable, so nothing is reported anywhere.
 */
package com.dalvavel.concepts.analytics

class NoOpCrashReporter : CrashReporter {
    override fun logException(t: Throwable) = Unit
}
