/*
 * Draws a horizontal slider as two stroked lines meeting at a drawable handle, and reports touch
 * gestures on it as a fraction through ChangeListener. The stored percentage is the only source
 * for the handle position: setHandlePosition stores it and recomputes the handle bounds, and
 * onLayout and onDraw reapply it so the bounds follow size changes. Touches never change
 * percentage here, so the handle moves only when setHandlePosition is called, for example by a
 * listener passing back the reported value. setThemeColors recolours both lines and swaps the
 * handle and background drawables.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalvavel.concepts.common.input.HandHover;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.extensions.FloatXKt;
import com.dalvavel.concepts.layers.R;

/**
 * Comparable to a SeekBar but not quite it.
 */
public final class OpacitySliderView extends View {

    /**
     * Optional: every callback site checks it for null, so with no listener a touch only changes
     * the handle's drawable state.
     */
    private ChangeListener changeListener;

    /**
     * Handle edge length in pixels, and also the track inset, since the handle travels over
     * getWidth() - handleSize.
     */
    private final int handleSize;
    private final Paint sliderOnPaint;
    private final Paint sliderOffPaint;

    /**
     * Last value given to setHandlePosition, documented as 0..1, kept so the bounds can be
     * recomputed after layout or a handle swap.
     */
    private float percentage;

    /**
     * Not final because setThemeColors replaces it.
     */
    private Drawable handle;

    public OpacitySliderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        handleSize = context.getResources().getDimensionPixelSize(R.dimen.opacity_slider_handle_height);

        sliderOnPaint = new Paint();
        sliderOffPaint = new Paint();

        handle = context.getDrawable(R.drawable.opacity_slider_handle_dark);

        sliderOnPaint.setStyle(Paint.Style.STROKE);
        sliderOnPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.opacity_slider_width_on));
        sliderOnPaint.setColor(context.getColor(com.dalvavel.concepts.common.R.color.black));

        sliderOffPaint.setStyle(Paint.Style.STROKE);
        sliderOffPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.opacity_slider_width_off));
        sliderOffPaint.setColor(context.getColor(com.dalvavel.concepts.common.R.color.black));

        // With this view as the callback, the drawable's own invalidations reach
        // invalidateDrawable below and cause a redraw.
        handle.setCallback(this);
        handle.setState(new int[] { android.R.attr.state_pressed });

        this.setOnHoverListener(new HandHover(context));
    }
    /**
     * Set the position of the slider handle
     *
     * @param percentage as a number between 0 and 1 (inclusive)
     */
    public void setHandlePosition(float percentage) {
        this.percentage = percentage;

        setHandleBounds(percentage);
        invalidate();
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    public ChangeListener getChangeListener() {
        return changeListener;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // View's default only invalidates for drawables it verifies as its own, which excludes the
        // handle, so the explicit invalidate() makes handle state changes repaint.
        super.invalidateDrawable(drawable);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A handle that has never been sized, such as one set before the view had a width or
        // swapped in by setThemeColors, has zero-width bounds, and this fills them in before
        // drawing.
        if (handle.getBounds().width() == 0) {
            setHandlePosition(percentage);
        }

        float middle = getHeight() / 2f;
        float centerRadius = handleSize / 2f;
        // Example: width 300, handleSize 40 and percentage 0.5 give handleX 130, so the on line
        // runs from 20 to 130 and the off line from 130 to 280.
        float handleX = percentage * (getWidth() - handleSize);
        canvas.drawLine(centerRadius, middle, percentage * (getWidth() - handleSize), middle, sliderOnPaint);
        canvas.drawLine(handleX, middle, getWidth() - centerRadius, middle, sliderOffPaint);
        handle.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs after every layout so a new width or height puts the handle back at the same
        // fraction.
        setHandlePosition(percentage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The fraction comes from FloatXKt.asProgress on the touch x, with the left padding plus
        // half the handle as offset and the width minus the handle as span. It is computed for
        // every action but only passed on for MOVE, UP and CANCEL.
        float percent = FloatXKt.asProgress(event.getX(), getPaddingLeft() + (handleSize / 2), getWidth() - handleSize);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handle.setState(new int[] { -android.R.attr.state_pressed });
                if (changeListener != null) {
                    changeListener.onPercentChangedBegin();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is handled like a release, so the listener receives an end value after any
            // begin.
            case MotionEvent.ACTION_UP:
                if (changeListener != null) {
                    changeListener.onPercentChangedEnded(percent);
                }
                handle.setState(new int[] { android.R.attr.state_pressed });
                break;
            case MotionEvent.ACTION_MOVE:
                if (changeListener != null) {
                    changeListener.onPercentChanged(percent);
                }
                break;
            default:
                break;
        }

        // Returning true for every action keeps the rest of the gesture coming to this view after
        // DOWN.
        return true;
    }

    /**
     * Places the handle square at the given fraction of the track and centres it vertically, so
     * height 60 with handleSize 40 gives top 10 and bottom 50. While the view has no width it does
     * nothing and the earlier bounds stay.
     */
    private void setHandleBounds(float percent) {
        if (getWidth() > 0) {
            float handleX = percent * ((float)getWidth() - handleSize);
            int handleY = (getHeight() - handleSize) / 2;
            handle.setBounds((int) handleX, handleY, (int) (handleX + handleSize), handleSize + handleY);
        }
    }

    public void setThemeColors(TintColors colours) {
        sliderOffPaint.setColor(colours.getSubduedTextColor());
        sliderOnPaint.setColor(colours.getForegroundColor());
        // The new drawable starts with empty bounds, and the zero-width check in onDraw sizes it
        // on the next draw.
        handle = getContext().getDrawable(colours.getLightBackgroundColor() ? R.drawable.opacity_slider_handle_dark : R.drawable.opacity_slider_handle_light);
        handle.setCallback(this);
        handle.setState(new int[] { android.R.attr.state_pressed });

        setBackgroundResource(colours.getLightBackgroundColor() ? com.dalvavel.concepts.common.R.drawable.ripple_button_dark : com.dalvavel.concepts.common.R.drawable.ripple_button_light);
    }

    /**
     * Begin is sent on DOWN, changes on MOVE and the end on UP or CANCEL, all values coming from
     * the same touch conversion.
     */
    public interface ChangeListener {
        void onPercentChanged(float percent);
        void onPercentChangedBegin();
        void onPercentChangedEnded(float percent);
    }
}
