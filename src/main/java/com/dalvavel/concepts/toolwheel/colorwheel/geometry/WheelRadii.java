/*
 * Supplies the color wheel's menu, RGB, HSL and copic radii from fixed dp ranges and a screen
 * scaling factor. Each public method picks one of two sets of ranges by isFullWindow and passes
 * each range through radiusScaling. The HSL and copic methods scale both ranges of a pair and
 * return the two results paired again in an AngleRoute.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry;

import com.dalvavel.concepts.extensions.FloatXKt;
import com.dalvavel.concepts.extensions.IntXKt;
import com.dalvavel.concepts.extensions.ResourcesXKt;

import unnamed.AngleRoute;
import unnamed.FloatRange;
import unnamed.IntProgression;
import unnamed.IntProgressionBase;
import unnamed.LinearRadiusRange;
import unnamed.Ranges;
import unnamed.RadiusRange;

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
    private static final LinearRadiusRange colorMenuRadiusRange = new FloatRange((float)ResourcesXKt.dpToPxFloat(128), (float)ResourcesXKt.dpToPxFloat(170));

    private static final LinearRadiusRange rgbRadiusRange = new FloatRange((float)ResourcesXKt.dpToPxFloat(180), (float)ResourcesXKt.dpToPxFloat(260));

    /**
     * Each AngleRoute holds two ranges, first and second, and both are scaled separately by
     * hslRadii and copicRadii.
     */
    private static final AngleRoute hslRadiusRange = new AngleRoute(new FloatRange((float)ResourcesXKt.dpToPxFloat(175), (float)ResourcesXKt.dpToPxFloat(260)), new FloatRange((float)ResourcesXKt.dpToPxFloat(240), (float)ResourcesXKt.dpToPxFloat(340)));

    private static final AngleRoute copicRadiusRange = new AngleRoute(new FloatRange((float)ResourcesXKt.dpToPxFloat(180), (float)ResourcesXKt.dpToPxFloat(260)), new FloatRange((float)ResourcesXKt.dpToPxFloat(520), (float)ResourcesXKt.dpToPxFloat(600)));

    /**
     * Gives radiusScaling the first and last values, 320 and 720, that asProgress measures
     * scalingFactor against.
     */
    private static final IntProgression screenScalingRange = new IntProgression(320, 720, 1);

    /**
     * In these ranges the start equals the end, so each one spans a single value, and the scaling
     * factor cannot move the radius they produce.
     */
    private static final LinearRadiusRange colorMenuRadiusRangeWindowed = new FloatRange((float)ResourcesXKt.dpToPxFloat(45), (float)ResourcesXKt.dpToPxFloat(45));

    private static final LinearRadiusRange rgbRadiusRangeWindowed = new FloatRange((float)ResourcesXKt.dpToPxFloat(105), (float)ResourcesXKt.dpToPxFloat(105));

    private static final AngleRoute hslRadiusRangeWindowed = new AngleRoute(new FloatRange((float)ResourcesXKt.dpToPxFloat(105), (float)ResourcesXKt.dpToPxFloat(105)), new FloatRange((float)ResourcesXKt.dpToPxFloat(165), (float)ResourcesXKt.dpToPxFloat(165)));

    private static final AngleRoute copicRadiusRangeWindowed = new AngleRoute(new FloatRange((float)ResourcesXKt.dpToPxFloat(125), (float)ResourcesXKt.dpToPxFloat(125)), new FloatRange((float)ResourcesXKt.dpToPxFloat(480), (float)ResourcesXKt.dpToPxFloat(480)));

    private final LinearRadiusRange colorMenuRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? colorMenuRadiusRangeWindowed : colorMenuRadiusRange);
    }

    private final LinearRadiusRange rgbRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? rgbRadiusRangeWindowed : rgbRadiusRange);
    }

    private final AngleRoute hslRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? hslRadiusRangeWindowed : hslRadiusRange);
    }

    private final AngleRoute copicRadiusRange(boolean isFullWindow) {
        return (isFullWindow ? copicRadiusRangeWindowed : copicRadiusRange);
    }

    public final float menuRadius(int scalingFactor, boolean isFullWindow) {
        return radiusScaling(scalingFactor, colorMenuRadiusRange(isFullWindow));
    }

    public final float rgbRadius(int scalingFactor, boolean isFullWindow) {
        return radiusScaling(scalingFactor, rgbRadiusRange(isFullWindow));
    }

    public final AngleRoute hslRadii(int scalingFactor, boolean isFullWindow) {
        AngleRoute ranges = hslRadiusRange(isFullWindow);
        // The stored pair holds ranges, but the returned pair holds the two scaled radii instead.
        return new AngleRoute(radiusScaling(scalingFactor, (RadiusRange) ranges.first),
                radiusScaling(scalingFactor, (RadiusRange) ranges.second));
    }

    public final AngleRoute copicRadii(int scalingFactor, boolean isFullWindow) {
        AngleRoute ranges = copicRadiusRange(isFullWindow);
        return new AngleRoute(radiusScaling(scalingFactor, (RadiusRange) ranges.first),
                radiusScaling(scalingFactor, (RadiusRange) ranges.second));
    }

    private final float radiusScaling(int scalingFactor, RadiusRange range) {
        IntProgressionBase scalingRange = WheelRadii.screenScalingRange;
        // The progress from asProgress is clamped to 0..1 by coerceIn before asValue maps it onto
        // the range. A factor beyond either end of 320..720 therefore cannot produce a radius
        // outside the chosen range's endpoints.
        return FloatXKt.asValue(Ranges.coerceIn(IntXKt.asProgress(scalingFactor, scalingRange.first, scalingRange.last), 0f, 1f), range);
    }

}
