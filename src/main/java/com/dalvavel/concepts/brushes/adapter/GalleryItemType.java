/*
 * Distinguishes gallery rows: three section title rows and three pack rows whose names pair with
 * those titles.
 */
package com.dalvavel.concepts.brushes.adapter;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum GalleryItemType {
    TitleMyBrushes,
    TitlePurchased,
    TitleBrushAvailable,
    MyBrushesPack,
    PurchasedPack,
    AvailablePack,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
