/*
 * Caps an image view's measured height at an adjustable limit: the platform measures as usual,
 * then the height is clamped while the width is kept. Changing the limit logs the new value and,
 * only when it differs, requests a new layout so the clamp is reapplied.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import timber.log.Timber;

/**
 * An ImageView whose measured height never exceeds {@link #getMaxHeightAllowed()}.
 */
public final class MaxHeightImageView extends AppCompatImageView {

    /**
     * Integer.MAX_VALUE means no effective cap, so until a smaller limit is set the view measures
     * like a plain image view.
     */
    private int maxHeightAllowed = Integer.MAX_VALUE;

    public MaxHeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxHeightImageView(Context context) {
        this(context, null, 0);
    }

    public final int getMaxHeightAllowed() {
        return maxHeightAllowed;
    }

    public final void setMaxHeightAllowed(int maxHeightAllowed) {
        Timber.d("maxHeightAllowed: " + maxHeightAllowed);
        if (maxHeightAllowed != this.maxHeightAllowed) {
            requestLayout();
            this.maxHeightAllowed = maxHeightAllowed;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
            getMeasuredWidth(), Math.min(maxHeightAllowed, getMeasuredHeight())
        );
    }
}
