/*
 * Names four availability states, from Initialising to AllFilesPermission, carrying nothing beyond
 * their names; getEntries returns a shared object.
 */
package com.dalvavel.concepts.gallery;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SidePanelSourceAvailability {
    Initialising,
    Available,
    ConnectService,
    AllFilesPermission;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
