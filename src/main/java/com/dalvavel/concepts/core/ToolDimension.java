/*
 * Names the four tool dimensions, each with a fixed int code from getValue. Here the codes 0 to 3
 * match declaration order, so Color is 0 and Smoothness is 3.
 */
package com.dalvavel.concepts.core;

import unnamed.g69;
import unnamed.s12;

public enum ToolDimension {
    Color(0),
    Thickness(1),
    Opacity(2),
    Smoothness(3);

    /**
     * Built once when the enum loads, from values() in declaration order, and shared by every
     * getEntries call.
     */
    private static final s12 entries = g69.b(values());
    private final int value;

    private ToolDimension(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static s12 getEntries() {
        return entries;
    }
}
