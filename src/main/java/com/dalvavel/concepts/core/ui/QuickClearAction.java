/*
 * Enumerates seven clear commands with integer codes 0 through 6, matching declaration order.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuickClearAction {
    ClearCurrentLayer(0),
    ClearAllLayers(1),
    ClearAllStrokes(2),
    ClearAllMasks(3),
    ClearAllText(4),
    ClearAllImages(5),
    ClearAllMeasurements(6);
    
    /**
     * Built once at class load; getEntries hands back this same list instead of copying values()
     * on each call.
     */
    private static final EnumEntries<QuickClearAction> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<QuickClearAction> getEntries() {
        return ENTRIES;
    }

    private QuickClearAction(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
