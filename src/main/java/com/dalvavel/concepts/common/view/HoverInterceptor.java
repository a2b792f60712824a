/*
 * Passes every hover event that reaches this frame to an optional callback and always intercepts
 * it, so its children never receive hover events themselves. The callback can be replaced at any
 * time through setListener.
 */
package com.dalvavel.concepts.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A FrameLayout that hooks onInterceptHoverEvent and repurposes its parameter in order to
 * observe hover events on any generic view.
 */
public final class HoverInterceptor extends FrameLayout {

    private Function1<? super MotionEvent, Unit> listener;

    public final Function1<MotionEvent, Unit> getListener() {
        return (Function1<MotionEvent, Unit>) this.listener;
    }

    public final void setListener(Function1<? super MotionEvent, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // A null event or a null listener skips the callback, but the event is still intercepted.
        if (event != null) {
            Function1<? super MotionEvent, Unit> listener = this.listener;
            if (listener != null) {
                listener.invoke(event);
            }
        }

        // Always true, so the event goes to this view's own onHoverEvent instead of the child
        // under the pointer.
        boolean intercepted = true;
        return intercepted;
    }

    public HoverInterceptor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HoverInterceptor(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Same mask scheme: 4 keeps attrs and sets defStyleAttr to 0, and 6 also drops attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HoverInterceptor(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public HoverInterceptor(Context context) {
        this(context, null, 0, 6, null);
    }
}
