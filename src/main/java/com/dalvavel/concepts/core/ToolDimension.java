/*
 * Names the four tool dimensions, each with a fixed int code from getValue. Here the codes 0 to 3
 * match declaration order, so Color is 0 and Smoothness is 3.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ToolDimension {
    Color(0),
    Thickness(1),
    Opacity(2),
    Smoothness(3);

    /**
     * Built once when the enum loads, from values() in declaration order, and shared by every
     * getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private ToolDimension(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
