/*
 * Holds one private static duration constant, set to 1000.
 */
package com.dalvavel.concepts.xr;

public final class AndroidXRFeatureKt {
    private static final long outAnimationDuration = 1000;
}
