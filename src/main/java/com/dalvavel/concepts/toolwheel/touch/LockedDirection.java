/*
 * Which axis a touch drag is locked to, if any, with None meaning free movement in both
 * directions.
 */
package com.dalvavel.concepts.toolwheel.touch;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum LockedDirection {
    None,
    Vertical,
    Horizontal;

    @NotNull
    public static EnumEntries<LockedDirection> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<LockedDirection> $ENTRIES = EnumEntriesFactory.entriesOf(values());
}
