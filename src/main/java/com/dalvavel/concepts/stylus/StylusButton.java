/*
 * Enumerates the stylus buttons and gestures that vendor key events resolve to before action
 * lookup.
 */
package com.dalvavel.concepts.stylus;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum StylusButton {
    Up,
    Down,
    DoubleTap,
    SwipeUp,
    SwipeDown;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
