/*
 * Solid overlay-colored fill whose corner radius is reset to half its height on every bounds
 * change.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;

import com.dalvavel.concepts.common.R;

public final class CreateDrawingBackground extends PaintDrawable {
    public CreateDrawingBackground(Context context) {
        super(context.getColor(R.color.overlayBackground));
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // For example, a height of 80 gives a radius of 40, which forms a semicircle at each end
        // when the width is at least 80.
        setCornerRadius(((float) bounds.height()) / 2.0f);
    }
}
