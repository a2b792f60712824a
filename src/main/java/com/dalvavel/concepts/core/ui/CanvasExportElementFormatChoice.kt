/*
 * Gives one export format's choice status and whether a purchase lock applies to it.
 */
package com.dalvavel.concepts.core.ui

data class CanvasExportElementFormatChoice(
    val status: ChoiceStatus,
    val purchaseLocked: Boolean
)
