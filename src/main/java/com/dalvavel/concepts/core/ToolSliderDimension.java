/*
 * Names the three dimensions a tool slider can adjust, each with a fixed int code. This is
 * ToolDimension without Color, so Thickness is 0 here but 1 there, and a code from one enum must
 * not be read as the other.
 */
package com.dalvavel.concepts.core;

import unnamed.g69;
import unnamed.s12;

public enum ToolSliderDimension {
    Thickness(0),
    Opacity(1),
    Smoothness(2);

    private static final s12 entries = g69.b(values());
    private final int value;

    private ToolSliderDimension(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static s12 getEntries() {
        return entries;
    }
}
