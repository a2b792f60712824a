/*
 * Wraps the platform GestureDetector so its listener also hears about finger lift, cancel and
 * multitouch. Each event first checks the enabled flag. A second finger going down goes only to
 * onMultitouch and is never passed to the base detector. Other events go through normal gesture
 * handling and then also trigger onUp or onCancel.
 */
package com.dalvavel.concepts.common;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalvavel.concepts.view.extensions.ViewXKt;

/**
 * Gesture detector that additionally reports up, cancel and multitouch events to its listener.
 */
public class TouchUpGestureDetector extends GestureDetector {
    public static abstract class TouchUpOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        public void onCancel(MotionEvent event) {}
        public abstract void onMultitouch(MotionEvent event);
        public abstract void onUp(MotionEvent event);
    }

    private final TouchUpOnGestureListener onGestureListener;
    /**
     * Starts true; while false, every event is reported as not consumed and no listener callback
     * runs.
     */
    private boolean enabled;

    public TouchUpGestureDetector(Context context, TouchUpOnGestureListener listener, Handler handler) {
        super(context, listener, handler);
        this.onGestureListener = listener;
        this.enabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A NullPointerException thrown anywhere in handling or the callbacks is swallowed, and
        // the event is reported as not consumed.
        try {
            boolean consumed = false;
            if (enabled) {
                if (ViewXKt.isMultitouchDown(event)) {
                    onGestureListener.onMultitouch(event);
                    consumed = true;
                }
                else {
                    consumed = super.onTouchEvent(event);
                    // Runs after the base detector, so its callbacks for this same event come
                    // first; the return value stays the base detector's.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            onGestureListener.onUp(event);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            onGestureListener.onCancel(event);
                            break;
                        default:
                            break;
                    }
                }
            }
            return consumed;
        }
        catch (NullPointerException ignored) {
        }
        return false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
