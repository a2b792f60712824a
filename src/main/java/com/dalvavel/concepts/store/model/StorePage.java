/*
 * A separate StorePage with four values and no title resource; getEntries returns one shared list.
 */
package com.dalvavel.concepts.store.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StorePage {
    Subscription,
    Essentials,
    Basic,
    Business;
    public static EnumEntries<StorePage> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<StorePage> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
