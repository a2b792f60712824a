/*
 * Turns touch events on a view into overlay drag callbacks. onTouch feeds every event to a
 * TouchUpGestureDetector. A down asks the listener which overlay, if any, starts a drag. Later
 * scrolls report the finger position while an overlay is held, and up or cancel end the drag and
 * clear the held overlay.
 */
package com.dalvavel.concepts.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.dalvavel.concepts.common.TouchUpGestureDetector;
import com.dalvavel.concepts.layout.Overlay;

import kotlin.math.MathKt;

public final class DragGestureDetector implements View.OnTouchListener {
    private final OnOverlayDragListener dragListener;
    private final TouchUpGestureDetector gestureDetector;

    public DragGestureDetector(Context context, OnOverlayDragListener dragListener) {
        this.dragListener = dragListener;
        this.gestureDetector = new TouchUpGestureDetector(context, new TouchUpGestureDetector.TouchUpOnGestureListener() {
            // overlay being dragged, null while no drag is in progress
            private Overlay handling;

            @Override
            public boolean onDown(MotionEvent event) {
                DragGestureDetector.OnOverlayDragListener onOverlayDragListener = DragGestureDetector.this.dragListener;
                // Coordinates pass through c24.p before they reach the listener, so every callback
                // receives int positions.
                int x = MathKt.roundToInt(event.getX());
                int y = MathKt.roundToInt(event.getY());
                handling = onOverlayDragListener.onDragStarted(x, y);
                // Returns false when onDragStarted gives null, which reports that no overlay took
                // this touch.
                return handling != null;
            }

            @Override
            public void onUp(MotionEvent event) {
                DragGestureDetector.this.dragListener.onDragEnded();
                handling = null;
            }

            @Override
            public void onCancel(MotionEvent event) {
                DragGestureDetector.this.dragListener.onDragCancelled();
                handling = null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (handling != null) {
                    // Passes the current point of e2 rather than the scroll distances, so the
                    // listener gets absolute positions, not deltas.
                    DragGestureDetector.this.dragListener.onDrag(MathKt.roundToInt(e2.getX()), MathKt.roundToInt(e2.getY()));
                }
                return handling != null;
            }

            @Override
            public void onMultitouch(MotionEvent event) {
            }
        }, null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned as whether this view consumed the event.
        return this.gestureDetector.onTouchEvent(event);
    }

    public interface OnOverlayDragListener {
        void onDrag(int x, int y);

        void onDragCancelled();

        void onDragEnded();

        Overlay onDragStarted(int x, int y);
    }
}
