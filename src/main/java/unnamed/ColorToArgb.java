/*
 * Offers ColorKt.Color(int) under four names. Each takes an ARGB int and returns the same packed
 * colour long, so all four give identical results for the same input.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** androidx.compose.ui.graphics.ColorKt.Color(int) as the packed long, for the decompiled Kotlin callers. */
public final class ColorToArgb {
    private ColorToArgb() {
    }

    public static long toColor(int argb) {
        return ColorKt.Color(argb);
    }

    public static long toArgb(int argb) {
        return ColorKt.Color(argb);
    }

    public static long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }

    public static long convert(int argb) {
        return ColorKt.Color(argb);
    }
}
