/*
 * Sections of the object library, each tied to the string resource for its label; getStringResId
 * returns that id, and getEntries returns the entries built once from values().
 */
package com.dalvavel.concepts.objects;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LibrarySection {
    MyPacks(R.string.objects_my_packs),
    Market(R.string.objects_market),
    SharedWithMePacks(R.string.objects_shared_with_me),
    Images(R.string.objects_images),
    Favorites(R.string.objects_favorites),
    ;

    LibrarySection(int stringResId) {
        this.stringResId = stringResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int stringResId;

    public final int getStringResId() {
        return stringResId;
    }
}
