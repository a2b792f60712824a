/*
 * Data class holding one ActionStatus; equality and copies go by that value.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPaletteListElementPlus(
        val status: ActionStatus,
)
