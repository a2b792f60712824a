/*
 * Wraps a ToggleStatus as the grid element's enabled status.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPrecisionGridElementEnabled(
        val status: ToggleStatus
)
