/*
 * Follows one pointer and an optional drag: startDrag records a payload and position, touchAction
 * updates the position and pointer state from each motion event, and the end of a drag hands the
 * payload to the dropped callback as a Drop.
 */
package com.dalvavel.concepts.controls;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
    Tracks a dragged payload and reports a drop
    when the pointer is released.
 */
public final class ObjectDropTracker {

    private final Function1<Drop, Unit> dropped;
    private boolean pointerDown;
    private boolean inDrag;
    private DragPayload payload;
    private int touchX, touchY;

    public ObjectDropTracker(Function1<? super Drop, Unit> dropped) {
        Function1<Drop, Unit> callback = (Function1<Drop, Unit>) dropped;
        this.dropped = callback;
    }

    public final boolean getInDrag() {
        return inDrag;
    }

    public final int getLeft() {
        return touchX;
    }

    public final boolean getPointerDown() {
        return pointerDown;
    }

    public final int getTop() {
        return touchY;
    }

    public final void startDrag(DragPayload dragPayload, int touchX, int touchY) {
        this.payload = dragPayload;
        this.touchX = touchX;
        this.touchY = touchY;
        this.inDrag = true;
    }

    /**
     * Cancels a drag without invoking the callback, so nothing is dropped.
     */
    public final void stopAll() {
        this.inDrag = false;
        this.payload = null;
    }

    public final void touchAction(int action, int eventX, int eventY) {
        touchX = eventX;
        touchY = eventY;
        // The pointer counts as down from ACTION_DOWN until an UP or CANCEL arrives; any other
        // action, such as a MOVE, keeps the previous state.
        pointerDown = (action == MotionEvent.ACTION_DOWN)
                || (pointerDown && (action != MotionEvent.ACTION_UP) && (action != MotionEvent.ACTION_CANCEL));
        boolean wasInDrag = inDrag;
        inDrag = wasInDrag && (action != MotionEvent.ACTION_CANCEL)
                && (action != MotionEvent.ACTION_UP);
        // A drag ends on UP or CANCEL alike, so a cancelled gesture still reports a drop at the
        // last event position.
        if (wasInDrag && !inDrag) {
            DragPayload pending = payload;
            if (pending != null) {
                dropped.invoke(new Drop(pending, eventX, eventY));
            }
            payload = null;
        }
    }
}
