/*
 * Names which layers an export includes, either all of them (0) or only the visible ones (1).
 */
package com.dalvavel.concepts.core.export;

import unnamed.g69;
import unnamed.s12;

public enum Layers {
    AllLayers(0),
    VisibleLayers(1);

    private static final s12 entries = g69.b(values());
    private final int value;

    private Layers(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static s12 getEntries() {
        return entries;
    }
}
