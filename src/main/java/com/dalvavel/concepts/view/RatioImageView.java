/*
 * Image view that can derive one measured dimension from the other and rounds the corners of the
 * drawn image. Both ratios and the corner radius come from XML attributes and default to 0, which
 * turns that feature off; onMeasure adjusts the platform's measurement and onDraw clips to the
 * image's on-screen bounds before drawing.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.common.R;

/**
 * An ImageView which uses a ratio of the other dimension to determine its measurement. Additionally can clip rounding corners onto rendered images.
 */
public final class RatioImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF imageBounds = new RectF();
    private final RectF drawableRect = new RectF();

    /**
     * When non-zero, the measured width becomes measured height times this value.
     */
    private float widthRatio;

    /**
     * When non-zero and {@link #widthRatio} is zero, the measured height becomes measured width times this value.
     */
    private float heightRatio;

    /**
     * In pixels, read as a dimension attribute; 0 gives square corners.
     */
    private float cornerRadius;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context
            .obtainStyledAttributes(attrs, R.styleable.RatioImageView, 0, 0);

        widthRatio = typedArray
            .getFloat(R.styleable.RatioImageView_widthRatioToHeight, 0f);
        heightRatio = typedArray
            .getFloat(R.styleable.RatioImageView_heightRatioToWidth, 0f);
        cornerRadius = typedArray
            .getDimension(R.styleable.RatioImageView_imageCornerRadius, 0f);
        typedArray.recycle();
    }

    private void overrideSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawableRect.set(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix maps the drawable's intrinsic bounds to where it lands inside the
        // padding, and ImageView draws it shifted by the left and top padding, so the same shift
        // is added; the rounded clip follows the displayed image, and a letterboxed image gets its
        // corners rounded at its own edges, not the view's.
        getImageMatrix().mapRect(imageBounds, drawableRect);
        imageBounds.offset(getPaddingLeft(), getPaddingTop());
        clipPath.reset();
        clipPath.addRoundRect(imageBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // widthRatio takes precedence when both are set, and results are truncated to int. E.g.
        // height 200 with widthRatio 1.5 gives width 300; width 401 with heightRatio 0.5 gives
        // height 200.
        if (widthRatio == 0f) {
            if (heightRatio == 0f) {
                return;
            }
            overrideSize(getMeasuredWidth(), (int) (getMeasuredWidth() * heightRatio));
            return;
        }
        overrideSize((int) (getMeasuredHeight() * widthRatio), getMeasuredHeight());
    }
}
