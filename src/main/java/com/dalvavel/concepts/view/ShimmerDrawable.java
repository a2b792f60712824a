/*
 * Drawable that fills its bounds with a rounded rectangle painted by a horizontal
 * base-highlight-base gradient and slides the gradient sideways as a shimmer. setColors and
 * onBoundsChange rebuild the gradient, start runs an endless 1.5 s linear animator from 0 to 1,
 * applyAnimatedProgress stores an animator's value as progress, and draw turns progress into a
 * shader offset.
 */
package com.dalvavel.concepts.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.dalvavel.concepts.extensions.ResourcesXKt;

import java.lang.Deprecated;

/**
 * A simple drawable that applies a moving horizontal gradient shimmer effect.
 */
public final class ShimmerDrawable extends Drawable {
    private ValueAnimator animator;
    private int baseColor;
    private int highlightColor;
    /**
     * Ranges from 0 to 1 and keeps its value when stop is called, so a stopped shimmer holds its
     * last highlight position.
     */
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix shaderMatrix = new Matrix();

    private final RectF drawRect = new RectF();
    private final float cornerRadius = ResourcesXKt.dpToPxFloat(4);

    public static void applyAnimatedProgress(ShimmerDrawable drawable, ValueAnimator animator) {
        start$lambda$0$0(drawable, animator);
    }

    private static void start$lambda$0$0(ShimmerDrawable drawable, ValueAnimator animator) {
        drawable.progress = (Float) animator.getAnimatedValue();
        drawable.invalidateSelf();
    }

    /**
     * Colors are 0 until this is called; if the bounds are still empty, the gradient is built
     * later by onBoundsChange.
     */
    public final void setColors(int baseColor, int highlightColor) {
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
        updateShader();
        invalidateSelf();
    }

    /**
     * Returns early while a previous animator is started, so repeated calls never stack animators.
     */
    public final void start() {
        ValueAnimator animator = this.animator;
        if (animator != null && animator.isStarted()) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(1500L);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(updated -> applyAnimatedProgress(this, updated));
        valueAnimator.start();
        this.animator = valueAnimator;
    }

    public final void stop() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
    }

    private void updateShader() {
        float w = getBounds().width();
        if (w <= 0f) {
            return;
        }
        // The gradient spans exactly one bounds width with the highlight at its middle; CLAMP
        // extends the base color past both ends.
        paint.setShader(new LinearGradient(
            0f,
            0f,
            w,
            0f,
            new int[]{baseColor, highlightColor, baseColor},
            new float[]{0f, 0.5f, 1f},
            Shader.TileMode.CLAMP
        ));
    }

    @Override
    public void draw(Canvas canvas) {
        float w = getBounds().width();
        if (w <= 0f) {
            return;
        }

        // The offset runs from -w to +w, moving the highlight from -w/2 to 3w/2, off-screen at
        // both ends, so the wrap from 1 back to 0 shows no jump; e.g. with w 200, progress 0.25
        // shifts by -100 and puts the highlight on the left edge.
        shaderMatrix.setTranslate((progress * 2f - 1f) * w, 0f);

        Shader shader = paint.getShader();
        if (shader != null) {
            shader.setLocalMatrix(shaderMatrix);
        }
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    @Deprecated
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // drawRect and the shader must follow the bounds together, because draw uses the rect as
        // is and the gradient width is fixed when it is built.
        drawRect.set(bounds);
        updateShader();
    }
}
