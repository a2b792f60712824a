/*
 * Code-only divider view showing the settings divider drawable centered at its own size, since the
 * only constructor passes no attributes.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.extensions.ResourcesXKt;

/**
 * An image slot which centers a fixed divider image and measures 30 dp wide.
 */
public final class SettingsOptionDividerView extends AppCompatImageView {

    public SettingsOptionDividerView(Context context) {
        super(context, null);
        setImageResource(R.drawable.settings_option_divider);
        setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is always 30 dp in pixels, whatever the width spec; height keeps the platform's
        // measurement.
        setMeasuredDimension(ResourcesXKt.dpToPx(30), getMeasuredHeight());
    }
}
