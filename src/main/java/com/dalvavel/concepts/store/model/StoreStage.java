/*
 * Two stages of the store flow; getEntries returns one list built once from values().
 */
package com.dalvavel.concepts.store.model;

import unnamed.EnumEntries;
import unnamed.Enums;

public enum StoreStage {
    StoreFront,
    SubscriptionPurchased;
    public static EnumEntries<StoreStage> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<StoreStage> $ENTRIES = Enums.entriesOf(values());
}
