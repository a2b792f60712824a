/*
 * Three states a layer view can be in; getEntries returns one entries object built from values()
 * when the class loads.
 */
package com.dalvavel.concepts.layers.view;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LayerActiveState {
    Active,
    HasActiveSelection,
    Normal;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
