/*
 * Says whether a completed purchase was a pack or a subscription; getEntries returns the entries
 * built once.
 */
package com.dalvavel.concepts.objects.compose.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PurchaseCompleted {
    Pack,
    Subscription;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
