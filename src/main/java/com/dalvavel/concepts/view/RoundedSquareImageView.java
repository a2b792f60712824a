/*
 * Image view clipped to the outline of its transparent rounded_clip background and forced square
 * by its measured height.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.common.R;

/**
 * An ImageView which uses a drawable outline to clip its drawn content.
 * This view enforces a square by basing the width off the provided height value.
 */
public final class RoundedSquareImageView extends AppCompatImageView {

    public RoundedSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
        setBackgroundResource(R.drawable.rounded_clip_transparent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width copies the measured height and ignores the width spec; e.g. a 120 px height yields
        // 120 x 120 even if the parent offered 300 px of width.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
    }
}
