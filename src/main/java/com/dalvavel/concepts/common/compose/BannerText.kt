/*
 * Holds two optional integer values, fullText and highlightText, both null by default.
 */
package com.dalvavel.concepts.common.compose

data class BannerText(
    val fullText: Int? = null,
    val highlightText: Int? = null
)
