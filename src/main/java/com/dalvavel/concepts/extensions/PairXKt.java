/*
 * Tests whether two values each match one side of an Pair's pair.
 */
package com.dalvavel.concepts.extensions;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairXKt {
    public static final <A, B> boolean matchesEither(Pair angleRoute, B b, B b2) {
        angleRoute.getClass();
        Object first = angleRoute.getFirst();
        Object second = angleRoute.getSecond();
        // Each value may match either side on its own. So b and b2 both equal to first return true
        // even when second differs.
        return (Intrinsics.areEqual(second, b) || Intrinsics.areEqual(first, b)) && (Intrinsics.areEqual(second, b2) || Intrinsics.areEqual(first, b2));
    }
}
