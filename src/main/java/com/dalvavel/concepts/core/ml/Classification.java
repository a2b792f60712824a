/*
 * Fixed set of shape and text categories, each carrying an int code equal to its declaration
 * position, from Arrow at 0 to Triangle at 4.
 */
package com.dalvavel.concepts.core.ml;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Classification {
    Arrow(0),
    Ellipse(1),
    Rectangle(2),
    Text(3),
    Triangle(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    Classification(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
