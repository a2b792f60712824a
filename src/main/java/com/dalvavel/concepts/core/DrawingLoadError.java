/*
 * Enumerates the drawing load failures, including write-side errors, and each failure carries an
 * integer code.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DrawingLoadError {
    FileMissing(0),
    FileEmpty(1),
    NoReadAccess(2),
    MalformedContent(3),
    UnreadableTreeFile(4),
    UnreadableResourcesFile(5),
    NoWriteAccess(6),
    WriteError(7),
    ReadError(8),
    Unspecified(9),
    NewerVersion(10);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    DrawingLoadError(int value) {
        this.value = value;
    }

    /**
     * The codes follow declaration order, from FileMissing at 0 to NewerVersion at 10, with
     * Unspecified at 9.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
