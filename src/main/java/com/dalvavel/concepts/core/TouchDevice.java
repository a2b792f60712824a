/*
 * Names the kinds of input that can touch the canvas, from a finger to a mouse-like pointer. Each
 * has a fixed code from 0 to 3 in declaration order.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TouchDevice {
    Finger(0),
    IntegratedStylus(1),
    ExternalStylus(2),
    Pointer(3);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private TouchDevice(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
