/*
 * The two kinds of value an arc can show, a percentage or an angle, with a cached list of both
 * constants.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArcValueType {
    Percent,
    Angle;

    @NotNull
    public static EnumEntries<ArcValueType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ArcValueType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
