/*
 * Wraps the shared touch-up gesture detector so the option-button listener is told the view's
 * position before each event is handled.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.dalvavel.concepts.common.TouchUpGestureDetector;
import com.dalvavel.concepts.toolwheel.touch.ToolBarOptionButtonListener;

public final class ToolBarGestureDetector extends TouchUpGestureDetector {
    private final ToolBarOptionButtonListener onGestureListener;

    public final boolean onTouchEvent(MotionEvent event, int x, int y) {
        // The position is stored before the base detector runs, so any callback fired for this
        // event sees the updated position.
        this.onGestureListener.setViewPosition(x, y);
        return super.onTouchEvent(event);
    }

    public ToolBarGestureDetector(Context context, ToolBarOptionButtonListener onGestureListener, Handler handler) {
        super(context, onGestureListener, handler);
        this.onGestureListener = onGestureListener;
    }

}
