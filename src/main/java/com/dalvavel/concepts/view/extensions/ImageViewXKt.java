/*
 * Tint helpers for ImageView: one color from a resource or a literal, an enabled/disabled pair,
 * and a locked badge whose background and glyph colors follow light or dark mode. Every helper
 * replaces the whole tint list rather than editing it.
 */
package com.dalvavel.concepts.view.extensions;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.dalvavel.concepts.common.R;

import org.jetbrains.annotations.NotNull;

public final class ImageViewXKt {
    /** Tints the image with a color loaded from a color-resource. */
    public static void setTint(@NotNull ImageView $this, @ColorRes int resId) {
        $this.setImageTintList(ColorStateList.valueOf($this.getContext().getColor(resId)));
    }

    public static void setTintColor(@NotNull ImageView $this, @ColorInt int color) {
        $this.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void setTintColorWithEnabled(
            @NotNull ImageView $this,
            @ColorInt int enabledColor,
            @ColorInt int disabledColor) {
        // The negated attribute matches disabled views, so disabledColor applies when the view is
        // disabled and enabledColor otherwise; the two sets exclude each other, so every state
        // matches exactly one entry.
        ColorStateList list = new ColorStateList(
            new int[][]{
                { -android.R.attr.state_enabled},
                { android.R.attr.state_enabled}
            },
            new int[]{disabledColor, enabledColor});

        $this.setImageTintList(list);
    }

    /** Tints the lock-image and its background depending on light/dark mode. */
    public static void tintLockedBadge(@NotNull ImageView $this, boolean lightMode) {
        // The background uses the background tint list, so the drawable set as background stays as
        // it is and only its color follows the mode.
        $this.setBackgroundTintList(ColorStateList.valueOf(
            $this.getContext().getColor(lightMode
                ? R.color.locked_badge_background_light
                : R.color.locked_badge_background_dark)
        ));

        // The glyph resource goes through setTint, which resolves it with the view's own context
        // just like the background color above.
        setTint($this, lightMode
            ? R.color.locked_badge_glyph_light
            : R.color.locked_badge_glyph_dark
        );
    }
}
