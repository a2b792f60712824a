/*
 * Reports whether an analytics network call succeeded, and each result carries an integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AnalyticsNetworkResult {
    Success(0),
    Failed(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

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

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
