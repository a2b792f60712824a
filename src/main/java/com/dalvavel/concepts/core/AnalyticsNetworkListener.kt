/*
 * Callback for the outcome of an analytics request, keyed by request ID.
 */
package com.dalvavel.concepts.core

interface AnalyticsNetworkListener {
    fun complete(requestId: String)
    fun error(requestId: String)
}
