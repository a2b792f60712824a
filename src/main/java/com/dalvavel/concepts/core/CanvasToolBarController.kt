package com.dalvavel.concepts.core

import java.util.UUID

/**
 * onStateChanged carries no data, so listeners read the current toolbar through getState.
 */
interface CanvasToolBarController {

    fun addListener(listener: CanvasToolBarListener)

    fun removeListener(listener: CanvasToolBarListener)

    fun getState(): ToolBarState

    fun invalidate()

    val isValid: Boolean

    fun setActiveSlot(index: Int)

    fun replaceTool(newTool: ToolType, brushId: UUID?)

    fun activateBookmark(dimension: ToolDimension, index: Int, bookmarkName: String?): Boolean

    /**
     * Returns a Boolean result; check it before issuing the setEdit calls below.
     */
    fun beginEdit(dimension: ToolDimension): Boolean

    fun setEditColor(hslColor: Int)

    fun setEditSliderPosition(position: Float)

    fun endEdit()

    fun cancelEdit()

    /**
     * Returns a string that represents the value for the tool settings
     *
     * @param value the tool value
     * @param addUnit if true, append the unit
     */
    fun toString(value: ToolValue, addUnit: Boolean): String
}
