package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** ColorKt.Color(int) and Color.Transparent (0 in the packed form) for the decompiled Kotlin callers. */
public final class ColorValues {
    private ColorValues() {
    }

    public static final long transparent = ColorKt.Color(0x00000000);

    public static long toColor(int argb) {
        return ColorKt.Color(argb);
    }
}
