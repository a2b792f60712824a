/*
 * Reports whether an analytics network call succeeded, and each result carries an integer code.
 */
package com.dalvavel.concepts.core;

import unnamed.g69;
import unnamed.s12;

public enum AnalyticsNetworkResult {
    Success(0),
    Failed(1);

    private static final s12 $ENTRIES = g69.b(values());

    private final int value;

    AnalyticsNetworkResult(int value) {
        this.value = value;
    }

    /**
     * The codes match the ordinals here, Success 0 and Failed 1, but they are stored explicitly.
     */
    public final int getValue() {
        return value;
    }

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
