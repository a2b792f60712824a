package unnamed;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.math.MathKt;

/**
 * R8-merged static helpers: kotlin.math.MathKt.roundToInt and androidx.compose.ui.unit.TextUnitKt.getSp (as the
 * packed long), AspectRatioKt.aspectRatio. Java callers call those directly; this serves the Kotlin callers.
 */
public final class FloatRounding {
    private FloatRounding() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long toSp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return AspectRatioKt.aspectRatio(modifier, ratio, matchHeightConstraintsFirst);
    }
}
