/*
 * Two statuses, Available coded 0 and Unavailable coded 1, each exposing its code through
 * getValue, with getEntries returning the shared entries list.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionStatus {
    Available(0),
    Unavailable(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    ActionStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
