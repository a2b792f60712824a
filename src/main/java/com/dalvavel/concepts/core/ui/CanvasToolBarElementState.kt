/*
 * Holds the toolbar's active tool, its properties, the selected slot and every slot's state as one
 * value, with equality and hashing redefined so two instances holding equal slot arrays compare
 * equal, which a generated data class would not do for an array.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ToolPropertySet
import com.dalvavel.concepts.core.ToolSlotState

/**
 * For the active tool(s) currently representing the toolbar.
 */
data class CanvasToolBarElementState(
    val activeTool: ToolIdentifier? = null,
    val activeProperties: ToolPropertySet,
    val activeSlotIndex: Int? = null,
    val slotStates: Array<ToolSlotState>
) {
    // Compares slot states by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CanvasToolBarElementState

        if (activeTool != other.activeTool) return false
        if (activeProperties != other.activeProperties) return false
        if (activeSlotIndex != other.activeSlotIndex) return false
        if (!slotStates.contentEquals(other.slotStates)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activeTool?.hashCode() ?: 0
        result = 31 * result + activeProperties.hashCode()
        result = 31 * result + (activeSlotIndex?.hashCode() ?: 0)
        // The content-based hash pairs with the contentEquals check above, so states that compare
        // equal also hash alike; multiplying by 31 folds each field in order.
        result = 31 * result + slotStates.contentHashCode()
        return result
    }
}
