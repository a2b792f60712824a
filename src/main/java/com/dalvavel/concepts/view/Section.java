/*
 * Names the adjustable settings groups, such as vanishing point, spacing, density, divisions, line
 * weight, color, opacity and orientation, with a cached entry list.
 */
package com.dalvavel.concepts.view;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Section {
    VanishingPoint,
    Spacing,
    Density,
    Divisions,
    LineWeight,
    Color,
    Opacity,
    Orientation;

    @NotNull
    public static EnumEntries<Section> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<Section> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
