/*
 * The phase of a slide gesture: Start, InProgress and End, in that order, with a shared list of
 * the three constants.
 */
package com.dalvavel.concepts.toolwheel.touch;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SlideAction {
    Start,
    InProgress,
    End;

    @NotNull
    public static EnumEntries<SlideAction> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<SlideAction> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
