/*
 * Base class for drawables that report translucent opacity and accept a color filter without
 * applying it; subclasses still supply draw and setAlpha.
 */
package com.dalvavel.concepts.drawable;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import java.lang.Deprecated;

public abstract class TranslucentDrawable extends Drawable {
    public static final int $stable = 8;

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    // PixelFormat.TRANSLUCENT
    @Override
    @Deprecated
    public int getOpacity() {
        return -3;
    }
}
