/*
 * Two banner tones, warning or confirmation; getEntries returns entries built once from values().
 */
package com.dalvavel.concepts.objects.compose.component;

import unnamed.g69;
import unnamed.s12;

public enum BannerTone {
    Warning,
    Confirmation;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
