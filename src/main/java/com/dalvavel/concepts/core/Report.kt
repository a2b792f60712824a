/*
 * Wraps a single ReportReason so it can be passed and compared as a value.
 */
package com.dalvavel.concepts.core

data class Report(
    val reason: ReportReason
)
