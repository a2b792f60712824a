/*
 * Gives unclamped progress, integer clamping, a ratio-based discount and a fallback for a zero or
 * null supplied value.
 */
package com.dalvavel.concepts.extensions;

import kotlin.jvm.functions.Function0;

public final class IntXKt {
    public static final float asProgress(int value, int start, int end) {
        // Not clamped, so 15 in 0..10 gives 1.5.
        return ((float) (value - start)) / ((float) (end - start));
    }

    public static final int bounded(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static final double calculateDiscount(double yearly, double monthly) {
        return 1.0d - yearly / (monthly * 12.0d);
    }

    public static final int ifZero(int i, Function0<Integer> supplier) {
        supplier.getClass();
        Integer num = supplier.invoke();
        // The supplier is always called: ifZero(7, {0}) gives 7 and ifZero(7, {3}) gives 3.
        return (num == null || num.intValue() == 0) ? i : num.intValue();
    }
}
