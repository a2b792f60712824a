/*
 * Immutable record of one process exit: codes, importance, memory sizes, timestamp and optional
 * text.
 */
package com.dalvavel.concepts.diagnostics

data class ProcessExit(

    val reason: Int,
    val status: Int,
    val importance: Int,
    val rssBytes: Long,
    val pssBytes: Long,
    val timestamp: Long,
    val description: String?,
    val processStateSummary: String?
)
