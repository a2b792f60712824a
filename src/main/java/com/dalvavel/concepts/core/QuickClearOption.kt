/*
 * Six clear actions, each with an explicit Int code from 0 to 5 in declaration order.
 */
package com.dalvavel.concepts.core

enum class QuickClearOption(val value: Int) {
    ClearCurrentLayer(0), ClearAllLayers(1), ClearAllStrokes(2),
    ClearAllText(3), ClearAllImages(4), ClearAllMeasurements(5);
}
