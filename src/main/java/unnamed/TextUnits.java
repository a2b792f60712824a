package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * androidx.compose.ui.unit.TextUnitKt.getSp/getEm, returning the packed long that the decompiled Kotlin code
 * passes on (Kotlin cannot read a TextUnit's packed value).
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }

    public static long spFromInt(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long spFromDouble(double value) {
        return TextUnitKt.getSp(value);
    }

    public static long em(double value) {
        return TextUnitKt.getEm(value);
    }
}
