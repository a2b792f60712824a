/*
 * Enumerates the grid styles a canvas may show, including no grid.
 */
package com.dalvavel.concepts.settings

enum class CanvasGridType {
    None,
    DotGrid,
    Metric,
    Imperial,
    Isometric
}
