/*
 * Maps floats to and from 0..1 progress, clamps them, and rounds or truncates them.
 */
package com.dalvavel.concepts.extensions;

import kotlin.ranges.ClosedFloatingPointRange; import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;

public final class FloatXKt {
    public static final float asProgress(float f, float f2, float f3) {
        // For example, f=15 in 10..20 gives 0.5 and f=25 clamps to 1. When f2 equals f3 the
        // quotient is infinite or NaN, and NaN passes through bounded unchanged.
        return bounded((f - f2) / (f3 - f2), 0.0f, 1.0f);
    }

    public static final float asValue(float f, float f2, float f3) {
        return (f3 - f2) * f + f2;
    }

    public static final float asProgress(float f, int i, int i2) {
        return bounded((f - i) / ((float) (i2 - i)), 0.0f, 1.0f);
    }

    public static final float asProgress(float f, ClosedFloatingPointRange floatRange) {
        floatRange.getClass();
        return asProgress(f, ((Number) floatRange.getStart()).floatValue(), ((Number) floatRange.getEndInclusive()).floatValue());
    }

    public static final float asValue(float f, ClosedFloatingPointRange floatRange) {
        floatRange.getClass();
        return asValue(f, ((Number) floatRange.getStart()).floatValue(), ((Number) floatRange.getEndInclusive()).floatValue());
    }

    public static final float bounded(float f, float f2, float f3) {
        // If f2 exceeds f3 the result is always f2, because max is applied last.
        return Math.max(f2, Math.min(f, f3));
    }

    public static final float round(float f, int i) {
        float f2 = 1.0f;
        for (int i2 = 0; i2 < i; i2++) {
            f2 *= 10.0f;
        }
        // Scales by 10^i, rounds with Math.rint (ties go to even), then scales back. So
        // round(0.125f, 2) goes 12.5 → 12 → 0.12, and i ≤ 0 rounds to a whole number.
        return ((float) Math.rint((double) (f * f2))) / f2;
    }

    public static final float truncate(float f) {
        // Drops the fraction toward zero, e.g. -2.7 becomes -2. NaN and infinities are returned as
        // they are.
        return Float.isNaN(f) || Float.isInfinite(f) ? f : (float) (f > 0.0f ? Math.floor((double) f) : Math.ceil((double) f));
    }

    public static final float truncateWhenOver(float f, float f2) {
        // Values below f2 pass unchanged; all others go through FloatRounder.round.
        return f < f2 ? f : (float) MathKt.roundToInt(f);
    }

    public static final boolean within(float f, ClosedFloatingPointRange floatRange) {
        floatRange.getClass();
        return floatRange.contains(f);
    }
}
