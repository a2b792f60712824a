/*
 * Holds optional credit details for a source, each defaulting to null when omitted.
 */
package com.dalvavel.concepts.core.ui

data class Attribution(
    val sourceName: String? = null,
    val sourceLink: String? = null,
    val authorName: String? = null,
    val licenseName: String? = null,
    val licenseLink: String? = null,
    val date: String? = null
)
