/*
 * Image view that clips its content to its outline, taking the outline from the rounded_clip
 * background set in the constructor, so drawing follows that drawable's shape.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.common.R;

/**
 * An ImageView which uses a drawable outline to clip its drawn content as a rounded rect.
 */
public final class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
        setBackgroundResource(R.drawable.rounded_clip);
    }
}
