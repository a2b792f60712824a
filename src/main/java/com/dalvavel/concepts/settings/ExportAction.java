/*
 * Whether an export is saved or shared; getEntries returns entries built once from values().
 */
package com.dalvavel.concepts.settings;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ExportAction {
    Save,
    Share;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
