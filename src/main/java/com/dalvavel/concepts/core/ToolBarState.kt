/*
 * Toolbar snapshot where the active tool, properties and slot index are optional, while every
 * slot's state is listed.
 */
package com.dalvavel.concepts.core

data class ToolBarState(
        @JvmField val activeTool: ToolIdentifier?,
        @JvmField val activeProperties: ToolPropertySet,
        @JvmField val activeSlotIndex: Int?,
        @JvmField val slotStates: Array<ToolBarSlotState>
)
