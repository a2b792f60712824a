/*
 * Which axis a touch drag is locked to, if any, with None meaning free movement in both
 * directions.
 */
package com.dalvavel.concepts.toolwheel.touch;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LockedDirection {
    None,
    Vertical,
    Horizontal;

    @NotNull
    public static EnumEntries<LockedDirection> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<LockedDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
