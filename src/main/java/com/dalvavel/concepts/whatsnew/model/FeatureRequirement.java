/*
 * The access level a feature needs, from Free through Essentials to Subscription, with a cached
 * list of the three constants.
 */
package com.dalvavel.concepts.whatsnew.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureRequirement {
    Free,
    Essentials,
    Subscription;

    @NotNull
    public static EnumEntries<FeatureRequirement> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<FeatureRequirement> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
