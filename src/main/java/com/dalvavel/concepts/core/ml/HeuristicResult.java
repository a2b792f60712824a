package com.dalvavel.concepts.core.ml;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three heuristic outcomes, Autodraw 0, Emojis 1 and Shapes 2; Model.newContext takes a callback
 * that maps a Long array to one of these.
 */
public enum HeuristicResult {
    Autodraw(0),
    Emojis(1),
    Shapes(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    HeuristicResult(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
