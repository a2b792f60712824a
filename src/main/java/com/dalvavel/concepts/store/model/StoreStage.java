/*
 * Two stages of the store flow; getEntries returns one list built once from values().
 */
package com.dalvavel.concepts.store.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreStage {
    StoreFront,
    SubscriptionPurchased;
    public static EnumEntries<StoreStage> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<StoreStage> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
