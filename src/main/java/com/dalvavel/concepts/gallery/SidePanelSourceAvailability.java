/*
 * Names four availability states, from Initialising to AllFilesPermission, carrying nothing beyond
 * their names; getEntries returns a shared object.
 */
package com.dalvavel.concepts.gallery;

import unnamed.g69;
import unnamed.s12;

public enum SidePanelSourceAvailability {
    Initialising,
    Available,
    ConnectService,
    AllFilesPermission;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final s12 $ENTRIES = g69.b(values());
}
