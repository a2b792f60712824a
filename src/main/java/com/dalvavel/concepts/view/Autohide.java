/*
 * How quickly something hides itself, from None through Short to Long, with a cached list of the
 * constants.
 */
package com.dalvavel.concepts.view;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Autohide {
    None,
    Short,
    Long;

    @NotNull
    public static EnumEntries<Autohide> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<Autohide> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
