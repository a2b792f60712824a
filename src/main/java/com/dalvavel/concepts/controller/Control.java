/*
 * Identifies individual controls, from the tool wheel and layers to the measurement displays, as
 * data-free constants.
 */
package com.dalvavel.concepts.controller;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Control {
    ToolWheel,
    Layers,
    Header,
    Precision,
    ToolOptions,
    MeasurementsStatus,
    Measurement,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
