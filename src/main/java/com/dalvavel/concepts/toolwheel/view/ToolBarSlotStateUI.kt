/*
 * Wraps a ToolSlotState with a display string, and exposes the tool, color, thickness and
 * activation flag by reading them from the wrapped state on every access.
 */
package com.dalvavel.concepts.toolwheel.view

import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ToolSlotState
import com.dalvavel.concepts.core.ToolValue

data class ToolBarSlotStateUI(
        val toolBarSlotState: ToolSlotState,
        val displayValue: String) {

    val tool: ToolIdentifier
        get() = toolBarSlotState.tool

    val color: Int?
        get() = toolBarSlotState.color

    val thickness: ToolValue?
        get() = toolBarSlotState.thickness

    val canBeActivated: Boolean
        get() = toolBarSlotState.canBeActivated
}
