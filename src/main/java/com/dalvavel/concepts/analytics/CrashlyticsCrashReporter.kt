/*
 * Implements CrashReporter by passing each throwable to Crashlytics as a non-fatal exception.
 */
package com.dalvavel.concepts.analytics

import com.crashlytics.android.Crashlytics

class CrashlyticsCrashReporter : CrashReporter {

    override fun logException(t: Throwable) {
        Crashlytics.logException(t)
    }

}
