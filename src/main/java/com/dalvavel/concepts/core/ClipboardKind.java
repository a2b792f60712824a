/*
 * Classifies clipboard contents as object, image, color or text, and each kind carries an integer
 * code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ClipboardKind {
    Object(0),
    Image(1),
    Color(2),
    Text(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    ClipboardKind(int value) {
        this.value = value;
    }

    /**
     * Returns the explicit code, which runs from 0 for Object up to 3 for Text.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
