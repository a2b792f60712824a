/*
 * Names the four menus treated as floating: tool wheel, layers, precision and tool bar.
 */
package com.dalvavel.concepts.controls;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FloatingMenu {
    ToolWheel,
    Layers,
    Precision,
    ToolBar,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
