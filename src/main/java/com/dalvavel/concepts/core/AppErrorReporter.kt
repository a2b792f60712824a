/*
 * Passes breadcrumbs, metadata and named error reports to Bugsnag's static API.
 */
package com.dalvavel.concepts.core

import com.bugsnag.android.Bugsnag

/**
 * Reports errors through the shared Bugsnag client.
 */
class AppErrorReporter : ErrorReporter {

    override fun leaveBreadcrumb(message: String) {
        Bugsnag.leaveBreadcrumb(message)
    }

    override fun addMetadata(section: String, key: String, value: String) {
        Bugsnag.addMetadata(section, key, value)
    }

    override fun notify(name: String, context: String, message: String) {
        // Wraps message in a RuntimeException, then relabels its first error with name; returning
        // true lets Bugsnag send the event.
        Bugsnag.notify(RuntimeException(message)) { event ->
            event.context = context
            event.errors.firstOrNull()?.errorClass = name
            true
        }
    }
}
