/*
 * Image view that draws only a clockwise wedge of its image starting at 12 o'clock, sized by a
 * progress from 0 to 1. Progress is set directly or through PROGRESS; while an animator started by
 * setProgress is alive, further calls retarget it rather than assign the field.
 */
package com.dalvavel.concepts.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;


/**
 * An ImageView which shrinks out the area of its image, starting clockwise from the top ("12 o'clock").
 */
public final class RadialProgressImageView extends AppCompatImageView {

    public static final Companion Companion = new Companion();

    /**
     * Lets property animators drive the view; every set goes through setProgress, so it also
     * follows the retarget-while-animating rule.
     */
    public static final Property<RadialProgressImageView, Float> PROGRESS =
        new Property<RadialProgressImageView, Float>(float.class, "progress") {
            @Override
            public Float get(RadialProgressImageView view) {
                return view.getProgress();
            }

            @Override
            public void set(RadialProgressImageView view, Float value) {
                view.setProgress(value);
            }
        };

    /**
     * Non-null only between starting an animation and its end callback; while set, setProgress
     * changes the animation's target instead of the field.
     */
    private ValueAnimator animator;
    private float progress = 1.0F;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RadialProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Update hook that copies the animator's current value into progress and redraws, bypassing
     * setProgress so it never restarts or retargets anything.
     */
    public static void applyAnimatedProgress(RadialProgressImageView view, ValueAnimator animator) {
        setProgress$lambda$1(view, animator);
    }

    private static void setProgress$lambda$1(RadialProgressImageView view, ValueAnimator animator) {
        view.progress = (Float) animator.getAnimatedValue();
        view.invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float newProgress) {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.setFloatValues(progress, newProgress);
            invalidate();
            return;
        }

        float oldProgress = progress;

        invalidate();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(oldProgress, newProgress);
        valueAnimator.setDuration(200L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(update -> applyAnimatedProgress(this, update));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing the reference lets the next setProgress start a new animator from the
                // current progress.
                RadialProgressImageView.this.animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        valueAnimator.start();
        this.animator = valueAnimator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // At 1 or above no clip is applied and the full rectangle draws; below 1 the clip is a
        // wedge of the oval inscribed in the view, so even 0.99 also trims the corners.
        if (progress < 1.0F) {
            rect.set(0.0F, 0.0F, getWidth(), getHeight());
            path.reset();
            path.moveTo(rect.centerX(), rect.centerY());
            // Start angle -90 is 12 o'clock and the sweep is clockwise; e.g. progress 0.25 sweeps
            // 90 degrees, showing the wedge from 12 to 3 o'clock, while progress 0 leaves nothing
            // visible.
            path.arcTo(rect, -90.0F, progress * 360.0F);
            path.close();
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public static final class Companion {
        private Companion() {}
    }
}
