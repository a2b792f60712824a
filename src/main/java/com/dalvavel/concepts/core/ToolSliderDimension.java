/*
 * Names the three dimensions a tool slider can adjust, each with a fixed int code. This is
 * ToolDimension without Color, so Thickness is 0 here but 1 there, and a code from one enum must
 * not be read as the other.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ToolSliderDimension {
    Thickness(0),
    Opacity(1),
    Smoothness(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private ToolSliderDimension(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
