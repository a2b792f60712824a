package com.dalvavel.concepts.core

import java.util.UUID

/** Controller for managing the current tool state of the renderer. */
interface CanvasToolController {

    /** Returns number of tool bar slots. */
    val toolBarSlotCount: Int

    /**
     * Returns state of tool bar slot at [index].
     */
    fun getToolBarSlotState(index: Int): ToolSlotState

    /** Returns current active tool slot. */
    val activeToolBarSlot: Int?

    /**
     * Sets the active tool bar slot.
     */
    fun setActiveToolBarSlot(index: Int)

    /**
     * Returns all tool types provided by the renderer.
     */
    val allTools: Array<ToolType>

    /**
     * Replaces the tool of the active slot with the given tool type and brush ID.
     */
    fun replaceActiveSlotTool(tool: ToolType, brushId: UUID?)

    /**
     * Sets the color of the selected tool(s).
     */
    fun setToolColor(color: Int)

    /**
     * Sets the Thickness of the selected tool(s).
     */
    fun setToolThickness(thickness: Float, undoable: Boolean, bookmarkIndex: Int?)

    /**
     * Sets the Opacity of the selected tool(s).
     */
    fun setToolOpacity(opacity: Float, undoable: Boolean, bookmarkIndex: Int?)

    /**
     * Sets the Smoothness of the selected tool(s).
     */
    fun setToolSmoothness(smoothness: Float, undoable: Boolean, bookmarkIndex: Int?)

    /**
     * Creates a preview canvas for the tool.
     */
    fun createToolPreviewCanvas()

    /**
     * Tears down the tool preview canvas.
     */
    fun tearDownToolPreviewCanvas()
}
