/*
 * Color helpers. A color's luminance gap from a reference color decides which way its brightness
 * is pushed to produce a border color, and a background type plus a background color decide
 * whether light text is used.
 */
package com.dalvavel.concepts.common;

import com.dalvavel.concepts.core.BackgroundType;
import com.dalvavel.concepts.extensions.ColorXKt;

import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import kotlin.ranges.RangesKt;

public final class ExtensionsKt {
    public static final float luminanceDistance(int color) {
        // Absolute difference between this color's luminance and the luminance of white, so
        // the result is never negative.
        return (float) Math.abs(ColorUtils.calculateLuminance(color) - ColorUtils.calculateLuminance(Color.WHITE));
    }

    public static final int exaggerateBrightness(int color, float offset) {
        float[] hsv = new float[3];
        float lumDiff = luminanceDistance(color);
        Color.colorToHSV(color, hsv);
        float newBrightness = hsv[2];
        // Brightness drops by offset when the luminance gap is under 0.5 and rises otherwise,
        // clamped to 0..1. Example: brightness 0.9, gap 0.1 and offset 0.15 give 0.75; brightness
        // 0.1 with gap 0.8 gives 0.25; brightness 0.95 with gap 0.7 clamps to 1.0.
        hsv[2] = RangesKt.coerceIn(lumDiff < 0.5f ? newBrightness - offset : newBrightness + offset, 0.0f, 1.0f);
        return Color.HSVToColor(hsv);
    }

    /**
     * Brightness offset that borderColor passes to exaggerateBrightness.
     */
    public static final float borderColorEffect = 0.15f;

    public static final int borderColor(int color) {
        return exaggerateBrightness(color, borderColorEffect);
    }

    public static final boolean useLightText(BackgroundType backgroundType, int background) {
        backgroundType.getClass();
        // Branches on the raw ordinal: ordinal 1 returns true only for a non-light background, 2
        // through 6 return false, 7 through 9 return true, and any other ordinal returns false.
        switch (backgroundType.ordinal()) {
            case 1:
                return !ColorXKt.lightColor(background);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return false;
            case 7:
                return true;
            case 8:
                return true;
            case 9:
                return true;
            default:
                return false;
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Each constant is looked up inside its own try block, so a constant missing at run
            // time leaves its slot at 0 instead of failing class initialization; slots for
            // unlisted constants also stay 0.
            int[] mapping = new int[BackgroundType.values().length];
            try {
                mapping[BackgroundType.CustomColor.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[BackgroundType.DarkPrint.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[BackgroundType.BrownPaper.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[BackgroundType.Blueprint.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
