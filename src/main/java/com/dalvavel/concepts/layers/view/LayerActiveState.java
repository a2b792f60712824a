/*
 * Three states a layer view can be in; getEntries returns one entries object built from values()
 * when the class loads.
 */
package com.dalvavel.concepts.layers.view;

import unnamed.g69;
import unnamed.s12;

public enum LayerActiveState {
    Active,
    HasActiveSelection,
    Normal;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
