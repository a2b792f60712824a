/*
 * Identifies each button a header bar can hold, such as menu, import, export, settings, account,
 * help, sorting and backup, with a cached entry list.
 */
package com.dalvavel.concepts.view;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeaderBarButtonType {
    Xr,
    Menu,
    Pro,
    Import,
    Export,
    Settings,
    Account,
    Help,
    Sorting,
    Backup;

    @NotNull
    public static EnumEntries<HeaderBarButtonType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<HeaderBarButtonType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
