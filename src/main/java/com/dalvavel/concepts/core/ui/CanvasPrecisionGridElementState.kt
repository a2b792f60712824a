/*
 * Pairs the grid element's enabled wrapper with a string; neither field is nullable.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPrecisionGridElementState(
        val enabled: CanvasPrecisionGridElementEnabled,
        val string: String
)
