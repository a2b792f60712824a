/*
 * Lists the image sources the app recognises, each holding an Android drawable id for its logo and
 * a string id for its label. Pexels is the only entry.
 */
package com.dalvavel.concepts.importsupport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KnownImageSources {
    Pexels(R.drawable.logo_pexels, R.string.pexels_link_label);

    /**
     * Cached once from values(), so getEntries returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    KnownImageSources(int logoResId, int imageSourceLabel) {
        this.logoResId = logoResId;
        this.imageSourceLabel = imageSourceLabel;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int logoResId;

    public final int getLogoResId() {
        return logoResId;
    }

    private final int imageSourceLabel;

    public final int getImageSourceLabel() {
        return imageSourceLabel;
    }
}
