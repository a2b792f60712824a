/*
 * Turns drawing-list touch events into move-start and move-end calls on the view, and keeps the
 * gesture state in the model. A down event records the origin. A drag then starts either when a
 * move passes a distance threshold or directly through hasDropTargets. An up event reports the end
 * and clears every flag.
 */
package com.dalvavel.concepts.controller

import android.graphics.Point
import com.dalvavel.concepts.extensions.distanceTo

class MoveDrawingPresenter(
        private val projectId: String,
        private val model: MoveDrawingModel = MoveDrawingModel()
) : MoveDrawing.Presenter {

    /**
     * Gesture origin; move events measure from it to decide when the drag threshold is crossed.
     */
    private val touchDownPosition: Point = Point()
    private val touchMovePosition: Point = Point()

    var view: MoveDrawing.View? = null

    override fun drawingListDownEvent(touchX: Int, touchY: Int) {
        // Only dragStarted is reset here; the active drawing and long-press flags keep whatever
        // was set since the last up event.
        model.dragStarted = false
        touchDownPosition.set(touchX, touchY)
    }

    override fun drawingListMoveEvent(listWidth: Int, touchX: Int, touchY: Int) {
        // Drag started? If so, make the drag handle follow the position
        if (model.activeDrawingId != null) {
            if (model.dragStarted) {
                view?.onDrawingMovePositionChanged(touchX, touchY)
            } else if (model.longPressMoveActivated) {
                touchMovePosition.set(touchX, touchY)
                // Integer division: a listWidth of 1080 with a divider of 4 needs a distance above
                // 270.
                if (touchMovePosition.distanceTo(touchDownPosition) >
                        listWidth / model.thresholdDivider) {
                    // User dragged the item far enough, time to start
                    model.dragStarted = true
                    view?.onDrawingMoveStarted(projectId)
                }
            }
        }
    }

    override fun drawingListUpEvent() {
        if (model.dragStarted) {
            // activeDrawingId can be null here when hasDropTargets started the drag without a
            // prior gotActiveDrawing call.
            view?.onDrawingMoveEnded(projectId, model.activeDrawingId)
        }
        model.longPressMoveActivated = false
        model.hasDropTargets = false
        model.dragStarted = false
        model.activeDrawingId = null
    }

    override fun gotActiveDrawing(activeDrawingId: String) {
        model.activeDrawingId = activeDrawingId
    }

    override fun hasDropTargets() {
        if (!model.hasDropTargets) {
            model.hasDropTargets = true
            // Move hasn't started yet; having drop targets starts it.
            if (!model.dragStarted) {
                model.dragStarted = true
                view?.onDrawingMoveStarted(projectId)
            }
        }
    }

    override fun longPressMoveActivated() {
        model.longPressMoveActivated = true
    }

    override fun selectedDrawingNowIdle() {
        model.hasDropTargets = false
    }
}
