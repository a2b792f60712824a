/*
 * Wraps the current version code; equality comes from the data class.
 */
package com.dalvavel.concepts.whatsnew.model

data class WhatsNewConditions(
    val currentVersionCode: Int,
)
