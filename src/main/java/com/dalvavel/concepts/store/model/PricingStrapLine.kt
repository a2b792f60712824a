/*
 * Pairs a highlighted text value with a suffix text value for a strap line.
 */
package com.dalvavel.concepts.store.model

data class PricingStrapLine(
    val highlightedText: Int,
    val suffixText: Int
)
