/*
 * Distinguishes gallery rows: three section title rows and three pack rows whose names pair with
 * those titles.
 */
package com.dalvavel.concepts.brushes.adapter;

import unnamed.g69;
import unnamed.s12;

public enum GalleryItemType {
    TitleMyBrushes,
    TitlePurchased,
    TitleBrushAvailable,
    MyBrushesPack,
    PurchasedPack,
    AvailablePack,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
