/*
 * Sends Analytics events to Flurry. The agent is configured once in the constructor, before any
 * logging call, with its own log output turned off.
 */
package com.dalvavel.concepts.analytics

import android.content.Context

import com.flurry.android.FlurryAgent

class FlurryAnalytics(context: Context) : Analytics {

    init {
        FlurryAgent.Builder()
                .withLogEnabled(false)
                .build(context, "YOUR_FLURRY_API_KEY")
    }

    override fun logEvent(event: String) {
        FlurryAgent.logEvent(event)
    }

    override fun logEvent(event: String, params: Map<String, String>) {
        FlurryAgent.logEvent(event, params)
    }

    override fun logTimedEvent(event: String) {
        // Passing true starts a timed event, which endTimedEvent closes under the same name.
        FlurryAgent.logEvent(event, true)
    }

    override fun endTimedEvent(event: String) {
        FlurryAgent.endTimedEvent(event)
    }

}
