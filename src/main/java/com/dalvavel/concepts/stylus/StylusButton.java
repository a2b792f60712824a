/*
 * Enumerates the stylus buttons and gestures that vendor key events resolve to before action
 * lookup.
 */
package com.dalvavel.concepts.stylus;

import unnamed.g69;
import unnamed.s12;

public enum StylusButton {
    Up,
    Down,
    DoubleTap,
    SwipeUp,
    SwipeDown;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
