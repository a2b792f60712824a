/*
 * A FrameLayout that sees each touch before its children do and passes it to a GestureDetector, so
 * a mostly sideways drag can be taken over by the container instead of reaching a child. Each new
 * down clears both direction locks and runs onActionDown. The first horizontal scroll locks the
 * gesture to left or right. While the gesture is locked, only that direction's callback is called,
 * and its Boolean result decides whether the container claims the gesture. An up clears the locks
 * again, so the next gesture starts free.
 */
package com.dalvavel.concepts.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GestureInterceptContainer extends FrameLayout {
    public static final int $stable = 8;
    /**
     * Fed every intercepted event except ACTION_UP; its listener updates the locks and picks the
     * intercept result.
     */
    private final GestureDetector gestureDetector;
    private Function0<Unit> onActionDown;
    /**
     * Gets the scroll's positive distanceX and returns whether the container should intercept;
     * null means always intercept.
     */
    private Function1<? super Float, Boolean> onScrollLeft;
    private Function1<? super Float, Boolean> onScrollRight;
    /**
     * Set by the first leftward scroll and blocks the right branch until the next down or up
     * clears it; scrollingRight mirrors it.
     */
    private boolean scrollingLeft;
    private boolean scrollingRight;

    public GestureInterceptContainer(Context context) {
        // Mask 14 is 2|4|8, so attrs, defStyleAttr and defStyleRes all take their defaults.
        this(context, null, 0, 0, 14, null);
    }

    public GestureInterceptContainer(Context context, AttributeSet attrs) {
        // Mask 12 is 4|8, so only the two style arguments fall back to 0.
        this(context, attrs, 0, 0, 12, null);
    }

    public GestureInterceptContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        // Mask 8 defaults only defStyleRes.
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    // Replaces the arguments whose bit is set in mask with their defaults.
    public GestureInterceptContainer(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public GestureInterceptContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Clearing here means a lock never carries over from the previous gesture, even if
                // its up was never seen.
                GestureInterceptContainer.this.scrollingLeft = false;
                GestureInterceptContainer.this.scrollingRight = false;
                Function0<Unit> onActionDown = GestureInterceptContainer.this.getOnActionDown();
                if (onActionDown != null) {
                    onActionDown.invoke();
                }
                // Returning false leaves the down unclaimed, so onInterceptTouchEvent returns
                // false and children still receive it.
                return false;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
                // Only mostly horizontal scrolls, or one already in progress, are handled.
                if (Math.abs(distanceX) > Math.abs(distanceY) * 2.0f || GestureInterceptContainer.this.getScrollingRight()
                        || GestureInterceptContainer.this.getScrollingLeft()) {
                    // GestureDetector gives distanceX as previous minus current position, so a
                    // positive value means the finger moved left. For example, distanceX 12 and
                    // distanceY 4 passes the check above, since 12 > 8, and sets scrollingLeft.
                    if (distanceX > 0.0f && !GestureInterceptContainer.this.getScrollingRight()) {
                        GestureInterceptContainer.this.scrollingLeft = true;
                        Function1<Float, Boolean> onScrollLeft = GestureInterceptContainer.this.getOnScrollLeft();
                        if (onScrollLeft != null) {
                            // The callback's answer becomes the intercept decision for this event.
                            return onScrollLeft.invoke(distanceX).booleanValue();
                        }
                        // With no callback set, the scroll is still claimed.
                        return true;
                    }
                    if (distanceX < 0.0f && !GestureInterceptContainer.this.getScrollingLeft()) {
                        GestureInterceptContainer.this.scrollingRight = true;
                        Function1<Float, Boolean> onScrollRight = GestureInterceptContainer.this.getOnScrollRight();
                        if (onScrollRight != null) {
                            return onScrollRight.invoke(distanceX).booleanValue();
                        }
                        return true;
                    }
                }
                // A vertical scroll, a zero distanceX, or movement against the locked direction
                // leaves the event with the children.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent event) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return false;
            }
        });
    }

    public final Function0<Unit> getOnActionDown() {
        return this.onActionDown;
    }

    public final void setOnActionDown(Function0<Unit> onActionDown) {
        this.onActionDown = onActionDown;
    }

    public final Function1<Float, Boolean> getOnScrollLeft() {
        return (Function1) this.onScrollLeft;
    }

    public final void setOnScrollLeft(Function1<? super Float, Boolean> onScrollLeft) {
        this.onScrollLeft = onScrollLeft;
    }

    public final Function1<Float, Boolean> getOnScrollRight() {
        return (Function1) this.onScrollRight;
    }

    public final void setOnScrollRight(Function1<? super Float, Boolean> onScrollRight) {
        this.onScrollRight = onScrollRight;
    }

    public final boolean getScrollingLeft() {
        return this.scrollingLeft;
    }

    public final boolean getScrollingRight() {
        return this.scrollingRight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An up clears both locks and is not passed to the detector.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            this.scrollingLeft = false;
            this.scrollingRight = false;
            return false;
        } else if (this.gestureDetector.onTouchEvent(ev)) {
            // Returning true makes the container take the rest of the gesture, and the child
            // receives ACTION_CANCEL.
            return true;
        } else {
            return false;
        }
    }
}
