/*
 * Adds AnalyticsEvent overloads to CoreAnalytics, each converting the enum to its name and
 * forwarding to the matching string-based method.
 */
package com.dalvavel.concepts.analytics

import com.dalvavel.concepts.core.CoreAnalytics

interface Analytics : CoreAnalytics {

    fun logEvent(event: AnalyticsEvent) {
        logEvent(event.name)
    }

    fun logEvent(event: AnalyticsEvent, params: Map<String, String>) {
        logEvent(event.name, params)
    }

    fun logTimedEvent(event: AnalyticsEvent) {
        logTimedEvent(event.name)
    }

    fun endTimedEvent(event: AnalyticsEvent) {
        endTimedEvent(event.name)
    }

}
