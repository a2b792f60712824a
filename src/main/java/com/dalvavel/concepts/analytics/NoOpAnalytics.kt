/*
 * Satisfies the core analytics interface, imported under an alias, with methods that each return
 * Unit at once, so code needing an analytics object runs with no events recorded.
 */
package com.dalvavel.concepts.analytics

import com.dalvavel.concepts.core.Analytics as CoreEventAnalytics
import com.dalvavel.concepts.core.AnalyticsEvent

/**
 * Drops every event, for previews and setups that must log nothing.
 */
class NoOpAnalytics : CoreEventAnalytics {
    override fun logEvent(event: AnalyticsEvent) = Unit

    override fun logEvent(event: AnalyticsEvent, params: Map<String, String>) = Unit

    override fun logTimedEvent(named: AnalyticsEvent) = Unit

    override fun endTimedEvent(event: AnalyticsEvent?) = Unit

    override fun endTimedEvent(event: AnalyticsEvent?, params: Map<String, String>) = Unit
}
