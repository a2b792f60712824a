/*
 * Maps floats to and from 0..1 progress, clamps them, and rounds or truncates them.
 */
package com.dalvavel.concepts.extensions;

import kotlin.ranges.ClosedFloatingPointRange; import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;

public final class FloatXKt {
    public static final float asProgress(float value, float start, float end) {
        // For example, 15 in 10..20 gives 0.5 and 25 clamps to 1. When start equals end the
        // quotient is infinite or NaN, and NaN passes through bounded unchanged.
        return bounded((value - start) / (end - start), 0.0f, 1.0f);
    }

    public static final float asValue(float progress, float start, float end) {
        return (end - start) * progress + start;
    }

    public static final float asProgress(float value, int start, int end) {
        return bounded((value - start) / ((float) (end - start)), 0.0f, 1.0f);
    }

    public static final float asProgress(float value, ClosedFloatingPointRange floatRange) {
        floatRange.getClass();
        return asProgress(value, ((Number) floatRange.getStart()).floatValue(), ((Number) floatRange.getEndInclusive()).floatValue());
    }

    public static final float asValue(float progress, ClosedFloatingPointRange floatRange) {
        floatRange.getClass();
        return asValue(progress, ((Number) floatRange.getStart()).floatValue(), ((Number) floatRange.getEndInclusive()).floatValue());
    }

    public static final float bounded(float value, float min, float max) {
        // If min exceeds max the result is always min, because max is applied last.
        return Math.max(min, Math.min(value, max));
    }

    public static final float round(float value, int decimals) {
        float factor = 1.0f;
        for (int i = 0; i < decimals; i++) {
            factor *= 10.0f;
        }
        // Scales by 10^decimals, rounds with Math.rint (ties go to even), then scales back. So
        // round(0.125f, 2) goes 12.5 → 12 → 0.12, and decimals ≤ 0 rounds to a whole number.
        return ((float) Math.rint((double) (value * factor))) / factor;
    }

    public static final float truncate(float value) {
        // Drops the fraction toward zero, e.g. -2.7 becomes -2. NaN and infinities are returned as
        // they are.
        return Float.isNaN(value) || Float.isInfinite(value) ? value : (float) (value > 0.0f ? Math.floor((double) value) : Math.ceil((double) value));
    }

    public static final float truncateWhenOver(float value, float threshold) {
        // Values below threshold pass unchanged; all others go through FloatRounder.round.
        return value < threshold ? value : (float) MathKt.roundToInt(value);
    }

    public static final boolean within(float value, ClosedFloatingPointRange floatRange) {
        floatRange.getClass();
        return floatRange.contains(value);
    }
}
