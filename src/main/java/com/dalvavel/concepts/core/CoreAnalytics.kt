/*
 * Declares plain, parameterized and timed analytics events, plus foreground and
 * network-reachability flags, for implementations to report.
 */
package com.dalvavel.concepts.core

interface CoreAnalytics {
  fun logEvent(event: String)
  fun logEvent(event: String, params: Map<String, String>)

  fun logTimedEvent(event: String)
  fun endTimedEvent(event: String)

  fun setForeground(foreground: Boolean)
  fun setNetworkReachable(reachable: Boolean)
}
