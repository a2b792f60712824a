/*
 * State of one tool slot; thickness and color default to null.
 */
package com.dalvavel.concepts.core

data class ToolSlotState(
    val canBeActivated: Boolean,
    val supportsQuickClear: Boolean,
    val tool: ToolIdentifier,
    val thickness: ToolValue? = null,
    val color: Int? = null
)
