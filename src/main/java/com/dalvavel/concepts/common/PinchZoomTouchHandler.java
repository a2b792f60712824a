/*
 * Turns pinch gestures into a bounded value. The zoom is kept as scaleFactor within scaleRange.
 * Each detector step multiplies and bounds it, then reports it converted into valueRange, and the
 * listener can veto the step. Callers route touch events through onTouch and can resync the zoom
 * from an outside value with updateScale.
 */
package com.dalvavel.concepts.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.dalvavel.concepts.extensions.FloatXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.ClosedFloatingPointRange; import kotlin.ranges.RangesKt;

public final class PinchZoomTouchHandler {
    public static final int $stable = 8;
    private final ScaleEventListener scaleEventListener;
    /**
     * Always held in scaleRange units and converted to valueRange units only when it is reported.
     */
    private float scaleFactor;
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener;
    private final ScaleGestureDetector scaleGestureDetector;
    private final ClosedFloatingPointRange scaleRange;
    private final ClosedFloatingPointRange valueRange;

    public interface ScaleEventListener {
        void onScaleEnded(float f);

        boolean onScaled(float f);
    }

    public PinchZoomTouchHandler(Context context, ClosedFloatingPointRange scaleRange, ClosedFloatingPointRange valueRange, float f, ScaleEventListener listener, int mask, DefaultConstructorMarker marker) {
        // Mask bit 4 makes valueRange default to scaleRange, and bit 8 makes the initial value
        // default to the start of whichever value range results.
        this(context, scaleRange, (mask & 4) != 0 ? scaleRange : valueRange, (mask & 8) != 0 ? ((Number) ((mask & 4) != 0 ? scaleRange : valueRange).getStart()).floatValue() : f, listener);
    }

    public PinchZoomTouchHandler(Context context, ClosedFloatingPointRange scaleRange, ClosedFloatingPointRange valueRange, float initialValue, ScaleEventListener scaleEventListener) {
        scaleRange.getClass();
        valueRange.getClass();
        scaleEventListener.getClass();
        this.scaleRange = scaleRange;
        this.valueRange = valueRange;
        this.scaleEventListener = scaleEventListener;
        this.scaleFactor = toScale(initialValue);
        ScaleGestureDetector.OnScaleGestureListener onPinch = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                detector.getClass();
                PinchZoomTouchHandler.this.scaleEvent$common(detector.getScaleFactor());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                detector.getClass();
                // Returning true accepts the gesture, which the detector needs before it delivers
                // onScale and onScaleEnd.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                detector.getClass();
                // Reports the final value once the gesture ends, whether or not the last step was
                // vetoed.
                PinchZoomTouchHandler.this.scaleEventListener.onScaleEnded(PinchZoomTouchHandler.this.toValue(PinchZoomTouchHandler.this.scaleFactor));
            }
        };
        this.scaleListener = onPinch;
        ScaleGestureDetector detector = new ScaleGestureDetector(context, onPinch);
        // Stylus-button scaling and double-tap-and-drag quick scale are both off, so only a
        // multi-finger pinch changes the zoom.
        detector.setStylusScaleEnabled(false);
        detector.setQuickScaleEnabled(false);
        this.scaleGestureDetector = detector;
    }

    private final float toValue(float scale) {
        // Finds the scale's progress within scaleRange and returns the value at that progress in
        // valueRange; toScale performs the reverse mapping.
        return FloatXKt.asValue(FloatXKt.asProgress(scale, this.scaleRange), this.valueRange);
    }

    private final float toScale(float value) {
        return FloatXKt.asValue(FloatXKt.asProgress(value, this.valueRange), this.scaleRange);
    }

    public final boolean pinching() {
        return this.scaleGestureDetector.isInProgress();
    }

    public final boolean onTouch(MotionEvent motionEvent) {
        motionEvent.getClass();
        this.scaleGestureDetector.onTouchEvent(motionEvent);
        // Returns true while a pinch is in progress, so the caller knows the event belongs to the
        // pinch.
        return this.scaleGestureDetector.isInProgress();
    }

    public final void scaleEvent$common(float factor) {
        float prior = this.scaleFactor;
        float update = this.scaleFactor;
        // Both prior and update hold the old scale. Example: with scale 1.5 in range 0.5..2.0, a
        // detector factor of 1.5 gives 2.25, which is bounded to 2.0, while a factor of 0.8 gives
        // 1.2.
        this.scaleFactor = FloatXKt.bounded(prior * factor, ((Number) this.scaleRange.getStart()).floatValue(), ((Number) this.scaleRange.getEndInclusive()).floatValue());
        // Revert to the previous scale when the listener rejects the new value
        if (!this.scaleEventListener.onScaled(toValue(this.scaleFactor))) {
            this.scaleFactor = update;
        }
    }

    public final void updateScale(float scale) {
        // Sets the zoom directly from a valueRange value without calling the listener.
        this.scaleFactor = toScale(scale);
    }
}
