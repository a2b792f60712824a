/*
 * Names the measurement units a tool value can be shown in, each with a fixed code from 0 to 10
 * that follows declaration order.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ToolUnit {
    Percent(0),
    Inch(1),
    Foot(2),
    Yard(3),
    Millimeter(4),
    Centimeter(5),
    Meter(6),
    Pt(7),
    Px(8),
    /**
     * Mile and Kilometer come after Pt and Px, so they get 9 and 10. Codes are therefore not
     * grouped by measuring system.
     */
    Mile(9),
    Kilometer(10);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private ToolUnit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
