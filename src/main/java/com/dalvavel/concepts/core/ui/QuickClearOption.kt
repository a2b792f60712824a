/*
 * Enumerates the quick-clear choices, each paired with a fixed integer code from 0 to 6.
 */
package com.dalvavel.concepts.core.ui

enum class QuickClearOption(val value: Int) {
    ClearCurrentLayer(0),
    ClearAllLayers(1),
    ClearAllStrokes(2),
    ClearAllMasks(3),
    ClearAllText(4),
    ClearAllImages(5),
    ClearAllMeasurements(6);
}
