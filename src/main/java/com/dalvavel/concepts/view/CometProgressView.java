/*
 * Draws a circular progress ring that either rotates a comet-shaped gradient (indeterminate) or
 * shows a faint track with a clockwise arc filled in proportion to a 0–100 progress value
 * (determinate). onDraw rebuilds arcRect from the current bounds and hands off to drawComet or
 * drawDeterminate, which share one stroke Paint, so each must leave the paint's shader in the
 * state the other expects. In indeterminate mode a looping ValueAnimator writes rotationAngle and
 * invalidates the view. The animator runs only while the view is attached: setIndeterminate or
 * onAttachedToWindow starts it, and setIndeterminate(false) or detachment stops it. The comet
 * gradient is cached and dropped whenever size, color or head alpha changes.
 */
package com.dalvavel.concepts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.ColorUtils;
import unnamed.CometAnimatorUpdateListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

/**
 * A progress indicator drawn as a ring.
 *
 * In indeterminate mode a comet-like arc, fading from its head to a
 * transparent tail, rotates around the ring; in determinate mode a
 * progress arc is drawn over a faint track.
 */
public final class CometProgressView extends View {
    private static final int DEFAULT_SIZE_DP = 24;
    private static final long ROTATION_DURATION_MS = 1200L;
    /**
     * Fraction of the turn over which the comet fades from head to fully transparent; the last 5%
     * of the circle stays transparent.
     */
    private static final float COMET_SPAN_FRACTION = 0.95f;

    private static final float COMET_HEAD_ALPHA = 0.2f;
    private static final float TRACK_ALPHA = 0.15f;

    /**
     * Ring radius as a fraction of the smaller side, kept under one half so the stroke fits; a 48
     * px view gets a radius of about 20 px.
     */
    private static final float RING_RADIUS_FRACTION = 0.41666666f;

    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private final float density;
    private final float ringStrokeWidth;

    private final Paint paint;

    private final RectF arcRect;

    private final Matrix shaderMatrix;
    /**
     * Gradient built for one center and color; null means it is rebuilt on the next draw.
     */
    private SweepGradient cometShader;
    private int color;

    private boolean isIndeterminate;
    private int progressInternal;
    /**
     * Comet rotation in degrees, 0 to 360, written by the animator and reset to 0 when it stops.
     */
    private float rotationAngle;
    private float cometHeadAlpha;
    private ValueAnimator animator;

    public CometProgressView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs falls back to null and defStyleAttr falls back to 0.
        this(context, null, 0, 6, null);
    }

    public CometProgressView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    // Bits in defaultsMask select which arguments fall back to their defaults.
    public CometProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CometProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.density = context.getResources().getDisplayMetrics().density;
        this.ringStrokeWidth = this.density * 1.15f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; round caps keep the ends of a partial progress arc
        // rounded.
        this.paint = new Paint(1);
        this.shaderMatrix = new Matrix();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.ringStrokeWidth);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.arcRect = new RectF();
        this.color = -16777216; // Color.BLACK
        this.cometHeadAlpha = COMET_HEAD_ALPHA;
    }

    public static void dispatchAnimatorUpdate(CometProgressView view, ValueAnimator animator) {
        onAnimatorUpdate(view, animator);
    }

    /**
     * The value is the float between 0 and 360 produced by ofFloat in startAnimator; storing it
     * and invalidating makes the next onDraw rotate the comet.
     */
    private static void onAnimatorUpdate(CometProgressView view, ValueAnimator it) {
        Object value = it.getAnimatedValue();
        view.rotationAngle = (float) value;
        view.invalidate();
    }

    private final SweepGradient createCometShader(float centerX, float centerY) {
        // The 0–1 head alpha is scaled to 0–255, so the default 0.2 gives 51.
        int headColor = ColorUtils.setAlphaComponent(this.color, (int) (255 * this.cometHeadAlpha));
        int tailColor = ColorUtils.setAlphaComponent(this.color, 0);
        return new SweepGradient(
                centerX,
                centerY,
                new int[]{headColor, tailColor, tailColor},
                new float[]{0f, COMET_SPAN_FRACTION, 1f}
        );
    }

    private final void drawComet(Canvas canvas, float centerX, float centerY) {
        SweepGradient shader = this.cometShader;
        if (shader == null) {
            shader = createCometShader(centerX, centerY);
            this.cometShader = shader;
        }
        // SweepGradient starts at 3 o'clock, so subtracting 90 degrees puts the gradient start at
        // 12 o'clock when rotationAngle is 0.
        this.shaderMatrix.setRotate(
                this.rotationAngle - 90f,
                centerX,
                centerY
        );
        shader.setLocalMatrix(this.shaderMatrix);

        this.paint.setShader(shader);
        // The paint is forced opaque so the visible fade comes only from the alpha in the gradient
        // colors.
        this.paint.setAlpha(255);
        canvas.drawArc(this.arcRect, 0f, 360f, false, this.paint);
        // Clearing the shader stops it from overriding the plain color that drawDeterminate sets.
        this.paint.setShader(null);
    }

    private final void drawDeterminate(Canvas canvas) {
        this.paint.setShader(null);
        // The full-circle track uses the color with alpha 38 out of 255 and is drawn under the
        // progress arc.
        this.paint.setColor(ColorUtils.setAlphaComponent(this.color, 38));
        canvas.drawArc(this.arcRect, 0f, 360f, false, this.paint);

        // At zero progress only the track shows; progress can't be negative because setProgress
        // clamps it.
        if (this.progressInternal <= 0) {
            return;
        }

        this.paint.setColor(this.color);
        // setColor copies the color's own alpha, so this override keeps the progress arc fully
        // opaque.
        this.paint.setAlpha(255);
        // For example, progress 25 gives a 90-degree sweep that starts at -90 (12 o'clock) and
        // runs clockwise to 3 o'clock.
        float sweepAngle = (this.progressInternal / 100f) * 360f;
        canvas.drawArc(this.arcRect, -90f, sweepAngle, false, this.paint);
    }

    private final float getRingRadius() {
        return Math.min(getWidth(), getHeight()) * RING_RADIUS_FRACTION;
    }

    private final void startAnimator() {
        ValueAnimator animator = this.animator;
        // Skips when an animator is already running, so repeated calls never stack animators, and
        // also skips while detached, in which case onAttachedToWindow starts it later.
        if ((animator != null && animator.isRunning()) || !isAttachedToWindow()) {
            return;
        }

        ValueAnimator newAnimator = ValueAnimator.ofFloat(0f, 360f);
        newAnimator.setDuration(ROTATION_DURATION_MS);
        newAnimator.setInterpolator(new LinearInterpolator());
        // One linear turn every 1200 ms, restarting from 0 forever, so the speed stays constant
        // across the wrap.
        newAnimator.setRepeatCount(ValueAnimator.INFINITE);
        newAnimator.setRepeatMode(ValueAnimator.RESTART);

        CometAnimatorUpdateListener listener = new CometAnimatorUpdateListener(this, (byte) 0);
        newAnimator.addUpdateListener(listener);
        this.animator = newAnimator;
        newAnimator.start();
    }

    private final void stopAnimator() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        // Dropping the reference lets the next startAnimator build a new animator, and the angle
        // reset restarts the comet at the top.
        this.animator = null;
        this.rotationAngle = 0f;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getCometHeadAlpha() {
        return this.cometHeadAlpha;
    }

    public final boolean isAnimating$common() {
        ValueAnimator animator = this.animator;
        return animator != null && animator.isRunning();
    }

    public final boolean isIndeterminate() {
        return this.isIndeterminate;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.isIndeterminate) {
            startAnimator();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping first keeps the infinite animator from invalidating a view that is no longer
        // attached.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        this.arcRect.set(
                centerX - getRingRadius(),
                centerY - getRingRadius(),
                centerX + getRingRadius(),
                centerY + getRingRadius()
        );

        if (this.isIndeterminate) {
            drawComet(canvas, centerX, centerY);
        } else {
            drawDeterminate(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 24 dp, for example 48 px at density 2; resolveSize keeps it unless the
        // parent demands an exact size or caps it lower.
        int size = (int) (DEFAULT_SIZE_DP * this.density);
        int width = View.resolveSize(size, widthMeasureSpec);
        int height = View.resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached gradient holds the old center, so it is discarded.
        this.cometShader = null;
    }

    public final void setColor(int value) {
        if (this.color != value) {
            this.color = value;
            // The color is baked into the cached gradient, so the gradient must be rebuilt.
            this.cometShader = null;
            invalidate();
        }
    }

    public final void setCometHeadAlpha(float value) {
        if (this.cometHeadAlpha == value) {
            return;
        }
        this.cometHeadAlpha = value;
        this.cometShader = null;
        invalidate();
    }

    public final void setIndeterminate(boolean value) {
        if (this.isIndeterminate != value) {
            this.isIndeterminate = value;
            if (value) {
                startAnimator();
            } else {
                stopAnimator();
            }
            invalidate();
        }
    }

    public final void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 becomes 100, a full circle; in indeterminate
        // mode the value is kept and only drawn once determinate drawing resumes.
        this.progressInternal = RangesKt.coerceIn(progress, 0, 100);
        invalidate();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
