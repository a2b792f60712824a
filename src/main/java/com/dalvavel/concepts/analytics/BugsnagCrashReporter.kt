/*
 * CrashReporter that forwards every logged throwable to Bugsnag through notify.
 */
package com.dalvavel.concepts.analytics

import com.bugsnag.android.Bugsnag

class BugsnagCrashReporter : CrashReporter {
    override fun logException(t: Throwable) {
        Bugsnag.notify(t)
    }
}
