/*
 * Implements tool bar and tool settings control as thin wrappers over native methods. Every public
 * member first calls checkState, which throws unless nativePtr is non-zero. It then passes its
 * arguments unchanged to the matching external Impl function and returns that function's result.
 * Nothing is cached on the Kotlin side, so each property read goes back to native code.
 */
package com.dalvavel.concepts.core

import java.util.UUID

class NativeCanvasToolController : CanvasToolController {

    /**
     * Nothing in this class assigns it; while it is zero, every call below fails.
     */
    private var nativePtr: Long = 0

    val isInitialized: Boolean get() = nativePtr != 0L

    /**
     * Returns a nullable Int, so there may be no active slot.
     */
    @Suppress("UNUSED_PARAMETER")
    private external fun getActiveToolBarSlotImpl(): Int?

    @Suppress("UNUSED_PARAMETER")
    private external fun setActiveToolBarSlotImpl(index: Int)

    private external fun getToolBarSlotCountImpl(): Int

    @Suppress("UNUSED_PARAMETER")
    private external fun getToolBarSlotStateImpl(index: Int): ToolSlotState

    private external fun setToolColorImpl(color: Int)

    private external fun getAllToolsImpl(): Array<ToolType>

    @Suppress("UNUSED_PARAMETER")
    private external fun replaceActiveSlotToolImpl(tool: ToolType, brushId: UUID?)

    @Suppress("UNUSED_PARAMETER")
    private external fun setToolThicknessImpl(thickness: Float, undoable: Boolean, bookmarkIndex: Int?)

    @Suppress("UNUSED_PARAMETER")
    private external fun setToolOpacityImpl(opacity: Float, undoable: Boolean, bookmarkIndex: Int?)

    @Suppress("UNUSED_PARAMETER")
    private external fun setToolSmoothnessImpl(smoothness: Float, undoable: Boolean, bookmarkIndex: Int?)

    @Suppress("UNUSED_PARAMETER")
    private external fun createToolPreviewCanvasImpl()

    @Suppress("UNUSED_PARAMETER")
    private external fun tearDownToolPreviewCanvasImpl()

    /**
     * Throws AssertionError, an Error rather than an Exception, so catch (e: Exception) does not
     * handle it.
     */
    private fun checkState() {
        if (!isInitialized) throw AssertionError("Canvas controller not initialized")
    }

    override val activeToolBarSlot: Int?
        get() {
            checkState()
            return getActiveToolBarSlotImpl()
        }

    override fun setActiveToolBarSlot(index: Int) {
        checkState()
        setActiveToolBarSlotImpl(index)
    }

    override val toolBarSlotCount: Int
        get() {
            checkState()
            return getToolBarSlotCountImpl()
        }

    /**
     * index is not checked against toolBarSlotCount here; it goes to native code as given.
     */
    override fun getToolBarSlotState(index: Int): ToolSlotState {
        checkState()
        return getToolBarSlotStateImpl(index)
    }

    override fun setToolColor(color: Int) {
        checkState()
        setToolColorImpl(color)
    }

    override val allTools: Array<ToolType>
        get() {
            checkState()
            return getAllToolsImpl()
        }

    override fun replaceActiveSlotTool(tool: ToolType, brushId: UUID?) {
        checkState()
        replaceActiveSlotToolImpl(tool, brushId)
    }

    /**
     * undoable and the nullable bookmarkIndex are passed through unchanged. The opacity and
     * smoothness setters below follow the same pattern.
     */
    override fun setToolThickness(thickness: Float, undoable: Boolean, bookmarkIndex: Int?) {
        checkState()
        setToolThicknessImpl(thickness, undoable, bookmarkIndex)
    }

    override fun setToolOpacity(opacity: Float, undoable: Boolean, bookmarkIndex: Int?) {
        checkState()
        setToolOpacityImpl(opacity, undoable, bookmarkIndex)
    }

    override fun setToolSmoothness(smoothness: Float, undoable: Boolean, bookmarkIndex: Int?) {
        checkState()
        setToolSmoothnessImpl(smoothness, undoable, bookmarkIndex)
    }

    override fun createToolPreviewCanvas() {
        checkState()
        createToolPreviewCanvasImpl()
    }

    /**
     * Counterpart of createToolPreviewCanvas; both only forward to native code after the
     * initialization check.
     */
    override fun tearDownToolPreviewCanvas() {
        checkState()
        tearDownToolPreviewCanvasImpl()
    }
}
