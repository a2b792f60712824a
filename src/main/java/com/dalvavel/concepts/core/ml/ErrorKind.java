/*
 * Four error kinds coded 0 to 3 in declaration order, from Interrupted to ModelFailed; the entries
 * list is built once when the enum initialises.
 */
package com.dalvavel.concepts.core.ml;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorKind {
    Interrupted(0),
    InvalidContext(1),
    InvalidStroke(2),
    ModelFailed(3);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    ErrorKind(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
