/*
 * Gives unclamped progress, integer clamping, a ratio-based discount and a fallback for a zero or
 * null supplied value.
 */
package com.dalvavel.concepts.extensions;

import kotlin.jvm.functions.Function0;

public final class IntXKt {
    public static final float asProgress(int i, int i2, int i3) {
        // Not clamped, so 15 in 0..10 gives 1.5.
        return ((float) (i - i2)) / ((float) (i3 - i2));
    }

    public static final int bounded(int i, int i2, int i3) {
        return Math.max(i2, Math.min(i, i3));
    }

    public static final double calculateDiscount(double d, double d2) {
        return 1.0d - d / (d2 * 12.0d);
    }

    public static final int ifZero(int i, Function0<Integer> function0) {
        function0.getClass();
        Integer num = function0.invoke();
        // The supplier is always called: ifZero(7, {0}) gives 7 and ifZero(7, {3}) gives 3.
        return (num == null || num.intValue() == 0) ? i : num.intValue();
    }
}
