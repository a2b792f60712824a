/*
 * Identifies individual controls, from the tool wheel and layers to the measurement displays, as
 * data-free constants.
 */
package com.dalvavel.concepts.controller;

import unnamed.g69;
import unnamed.s12;

public enum Control {
    ToolWheel,
    Layers,
    Header,
    Precision,
    ToolOptions,
    MeasurementsStatus,
    Measurement,
    ;

    private static final s12 $ENTRIES = g69.b(values());

    public static s12 getEntries() {
        return $ENTRIES;
    }
}
