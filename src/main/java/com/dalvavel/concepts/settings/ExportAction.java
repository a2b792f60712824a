/*
 * Whether an export is saved or shared; getEntries returns entries built once from values().
 */
package com.dalvavel.concepts.settings;

import unnamed.g69;
import unnamed.s12;

public enum ExportAction {
    Save,
    Share;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
