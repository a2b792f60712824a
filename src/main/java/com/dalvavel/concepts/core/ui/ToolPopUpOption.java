/*
 * Eleven tool pop-up options, from Back to IgnoreAlpha, each with an integer code 0 to 10 equal to
 * its declaration position.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolPopUpOption {
    Back(0),
    RotationMode(1),
    ScalingMode(2),
    SetScale(3),
    Filters(4),
    PickerMode(5),
    IncludePartialItems(6),
    IncludeLockedItems(7),
    IncludeAllLayers(8),
    IncludeEraserStrokes(9),
    IgnoreAlpha(10);
    
    /**
     * Created once at class initialization from values(); getEntries returns this same instance on
     * every call.
     */
    private static final EnumEntries<ToolPopUpOption> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<ToolPopUpOption> getEntries() {
        return ENTRIES;
    }

    private ToolPopUpOption(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
