/*
 * Sections of the object library, each tied to the string resource for its label; getStringResId
 * returns that id, and getEntries returns the entries built once from values().
 */
package com.dalvavel.concepts.objects;

import unnamed.g69;
import unnamed.s12;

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

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
    private final int stringResId;

    public final int getStringResId() {
        return stringResId;
    }
}
