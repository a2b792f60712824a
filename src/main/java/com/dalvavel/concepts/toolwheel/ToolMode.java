/*
 * Two ways the tool controls can be presented, a wheel or a bar.
 */
package com.dalvavel.concepts.toolwheel;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolMode {
    ToolWheel,
    ToolBar;

    @NotNull
    public static EnumEntries<ToolMode> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the enum loads, so every getEntries call returns the same
     * object.
     */
    private static final EnumEntries<ToolMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
