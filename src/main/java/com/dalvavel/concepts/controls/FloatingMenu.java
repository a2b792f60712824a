/*
 * Names the four menus treated as floating: tool wheel, layers, precision and tool bar.
 */
package com.dalvavel.concepts.controls;

import unnamed.g69;
import unnamed.s12;

public enum FloatingMenu {
    ToolWheel,
    Layers,
    Precision,
    ToolBar,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
