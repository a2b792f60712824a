/*
 * Maps animation progress to a damped sine wave around 1 whose period, in input units, is factor.
 */
package com.dalvavel.concepts.animator;

import android.view.animation.Interpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Interpolator with a dash of spring: a damped oscillation settling at 1.
 */
public final class SpringInterpolator implements Interpolator {
    public static final int $stable = 0;
    private final float factor;

    public SpringInterpolator() {
        this(0.0F, 1, null);
    }

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    // Constructor used for the default factor of 1.7 (bit 1 of the mask)
    public SpringInterpolator(float factor, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 1.7F : factor);
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 the sine term is sin(−π/2) = −1, giving 0. The 2^(−10·input) envelope then
        // shrinks the swing, so the output settles near 1.
        return (float) (Math.pow(2, input * -10.0) * Math.sin((input - (factor / 4)) * (2 * Math.PI) / factor) + 1);
    }
}
