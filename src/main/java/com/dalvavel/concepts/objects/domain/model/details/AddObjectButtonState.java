/*
 * Three states for the add-object button, from disabled to highlighted; getEntries returns entries
 * built once from values().
 */
package com.dalvavel.concepts.objects.domain.model.details;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AddObjectButtonState {
    Disabled,
    Enabled,
    Highlighted,
    ;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
