/*
 * Two banner tones, warning or confirmation; getEntries returns entries built once from values().
 */
package com.dalvavel.concepts.objects.compose.component;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BannerTone {
    Warning,
    Confirmation;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
