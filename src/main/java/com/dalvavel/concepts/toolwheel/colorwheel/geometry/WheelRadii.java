/*
 * Supplies the color wheel's menu, RGB, HSL and copic radii from fixed dp ranges and a screen
 * scaling factor. Each public method picks one of two sets of ranges by isFullWindow and passes
 * each range through radiusScaling. The HSL and copic methods scale both ranges of a pair and
 * return the two results paired again in an Pair.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry;

import com.dalvavel.concepts.extensions.FloatXKt;
import com.dalvavel.concepts.extensions.IntXKt;
import com.dalvavel.concepts.extensions.ResourcesXKt;

import kotlin.Pair;
import kotlin.ranges.ClosedFloatingPointRange; import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Singleton giving the radii for various parts of the color wheel, scaled to the screen size.
 */
public final class WheelRadii {

    public static final WheelRadii INSTANCE = new WheelRadii();

    private WheelRadii() {}

    /**
     * All ranges are converted by dpToPxFloat once, when the class is initialised, and are never
     * recomputed afterwards.
     */
    private static final ClosedFloatingPointRange colorMenuRadiusRange = RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(128), ResourcesXKt.dpToPxFloat(170));

    private static final ClosedFloatingPointRange rgbRadiusRange = RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(180), ResourcesXKt.dpToPxFloat(260));

    /**
     * Each Pair holds two ranges, first and second, and both are scaled separately by
     * hslRadii and copicRadii.
     */
    private static final Pair hslRadiusRange = new Pair(RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(175), ResourcesXKt.dpToPxFloat(260)), RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(240), ResourcesXKt.dpToPxFloat(340)));

    private static final Pair copicRadiusRange = new Pair(RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(180), ResourcesXKt.dpToPxFloat(260)), RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(520), ResourcesXKt.dpToPxFloat(600)));

    /**
     * Gives radiusScaling the first and last values, 320 and 720, that asProgress measures
     * scalingFactor against.
     */
    private static final IntRange screenScalingRange = new IntRange(320, 720);

    /**
     * In these ranges the start equals the end, so each one spans a single value, and the scaling
     * factor cannot move the radius they produce.
     */
    private static final ClosedFloatingPointRange colorMenuRadiusRangeWindowed = RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(45), ResourcesXKt.dpToPxFloat(45));

    private static final ClosedFloatingPointRange rgbRadiusRangeWindowed = RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(105), ResourcesXKt.dpToPxFloat(105));

    private static final Pair hslRadiusRangeWindowed = new Pair(RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(105), ResourcesXKt.dpToPxFloat(105)), RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(165), ResourcesXKt.dpToPxFloat(165)));

    private static final Pair copicRadiusRangeWindowed = new Pair(RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(125), ResourcesXKt.dpToPxFloat(125)), RangesKt.rangeTo(ResourcesXKt.dpToPxFloat(480), ResourcesXKt.dpToPxFloat(480)));

    private final ClosedFloatingPointRange colorMenuRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? colorMenuRadiusRangeWindowed : colorMenuRadiusRange);
    }

    private final ClosedFloatingPointRange rgbRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? rgbRadiusRangeWindowed : rgbRadiusRange);
    }

    private final Pair hslRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? hslRadiusRangeWindowed : hslRadiusRange);
    }

    private final Pair copicRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? copicRadiusRangeWindowed : copicRadiusRange);
    }

    public final float menuRadius(int scalingFactor, boolean isFullWindow) {
        return radiusScaling(scalingFactor, colorMenuRadiusRange(isFullWindow));
    }

    public final float rgbRadius(int scalingFactor, boolean isFullWindow) {
        return radiusScaling(scalingFactor, rgbRadiusRange(isFullWindow));
    }

    public final Pair<Float, Float> hslRadii(int scalingFactor, boolean isFullWindow) {
        Pair ranges = hslRadiusRange(isFullWindow);
        // The stored pair holds ranges, but the returned pair holds the two scaled radii instead.
        return new Pair<>(radiusScaling(scalingFactor, (ClosedFloatingPointRange) ranges.getFirst()),
                radiusScaling(scalingFactor, (ClosedFloatingPointRange) ranges.getSecond()));
    }

    public final Pair<Float, Float> copicRadii(int scalingFactor, boolean isFullWindow) {
        Pair ranges = copicRadiusRange(isFullWindow);
        return new Pair<>(radiusScaling(scalingFactor, (ClosedFloatingPointRange) ranges.getFirst()),
                radiusScaling(scalingFactor, (ClosedFloatingPointRange) ranges.getSecond()));
    }

    private final float radiusScaling(int scalingFactor, ClosedFloatingPointRange range) {
        IntProgression scalingRange = WheelRadii.screenScalingRange;
        // The progress from asProgress is clamped to 0..1 by coerceIn before asValue maps it onto
        // the range. A factor beyond either end of 320..720 therefore cannot produce a radius
        // outside the chosen range's endpoints.
        return FloatXKt.asValue(RangesKt.coerceIn(IntXKt.asProgress(scalingFactor, scalingRange.getFirst(), scalingRange.getLast()), 0f, 1f), range);
    }

}
