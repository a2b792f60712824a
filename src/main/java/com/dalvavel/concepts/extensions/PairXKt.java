/*
 * Tests whether two values each match one side of an AngleRoute's pair.
 */
package com.dalvavel.concepts.extensions;

import unnamed.AngleRoute;
import unnamed.NullCheckIntrinsics;

public final class PairXKt {
    public static final <A, B> boolean matchesEither(AngleRoute angleRoute, B b, B b2) {
        angleRoute.getClass();
        Object first = angleRoute.first;
        Object second = angleRoute.second;
        // Each value may match either side on its own. So b and b2 both equal to first return true
        // even when second differs.
        return (NullCheckIntrinsics.areEqual(second, b) || NullCheckIntrinsics.areEqual(first, b)) && (NullCheckIntrinsics.areEqual(second, b2) || NullCheckIntrinsics.areEqual(first, b2));
    }
}
