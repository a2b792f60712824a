package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ToolPropertySet
import com.dalvavel.concepts.core.ToolSlotState

/**
 * Data class to notify the UI of the current state of the Tool Bar
 *
 * @property [activeTool] Currently selected tool
 * @property [activeSlotIndex]Current active tool slot index
 *
 * @see [CanvasStatusBarElementState]
 *
 */
data class CanvasToolBarCoreElementState(
    val activeTool: ToolIdentifier? = null,
    val activeProperties: ToolPropertySet,
    val activeSlotIndex: Int? = null,
    val slotStates: Array<ToolSlotState>
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal.
        if (javaClass != other?.javaClass) return false

        other as CanvasToolBarCoreElementState

        if (activeTool != other.activeTool) return false
        if (activeProperties != other.activeProperties) return false
        if (activeSlotIndex != other.activeSlotIndex) return false
        if (!slotStates.contentEquals(other.slotStates)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activeTool?.hashCode() ?: 0
        result = 31 * result + activeProperties.hashCode()
        // A null index hashes the same as index 0; equals still tells them apart.
        result = 31 * result + (activeSlotIndex ?: 0)
        // Must agree with contentEquals above; the default array hash depends on the array
        // reference, so equal states would hash differently.
        result = 31 * result + slotStates.contentHashCode()
        return result
    }
}
