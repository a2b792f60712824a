/*
 * Describes one toolbar slot: its tool, two capability flags, and an optional thickness and color.
 */
package com.dalvavel.concepts.core

data class ToolBarSlotState(
        @JvmField val canBeActivated: Boolean,
        @JvmField val supportsQuickClear: Boolean,
        @JvmField val tool: ToolIdentifier,
        @JvmField val thickness: ToolValue?,
        @JvmField val color: Int?
)
