/*
 * Contract for dragging a drawing in a list: the presenter receives touch events and status
 * signals, and the view is told when a move starts, ends and changes position.
 */
package com.dalvavel.concepts.controller

interface MoveDrawing {
    interface View {
        fun onDrawingMoveStarted(projectId: String)
        fun onDrawingMoveEnded(projectId: String, drawingId: String?)
        fun onDrawingMovePositionChanged(x: Int, centerY: Int)
    }

    interface Presenter {
        fun drawingListDownEvent(touchX: Int, touchY: Int)
        fun drawingListMoveEvent(
            listWidth: Int,
            touchX: Int,
            touchY: Int
        )

        fun drawingListUpEvent()
        fun gotActiveDrawing(activeDrawingId: String)
        fun hasDropTargets()
        fun longPressMoveActivated()
        fun selectedDrawingNowIdle()
    }
}
