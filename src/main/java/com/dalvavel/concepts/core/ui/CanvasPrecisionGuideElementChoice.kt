/*
 * Holds one guide option's name with its ChoiceStatus; neither field is nullable.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPrecisionGuideElementChoice(
        val status: ChoiceStatus,
        val name: String
)
