/*
 * Three states for the add-object button, from disabled to highlighted; getEntries returns entries
 * built once from values().
 */
package com.dalvavel.concepts.objects.domain.model.details;

import unnamed.g69;
import unnamed.s12;

public enum AddObjectButtonState {
    Disabled,
    Enabled,
    Highlighted,
    ;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
