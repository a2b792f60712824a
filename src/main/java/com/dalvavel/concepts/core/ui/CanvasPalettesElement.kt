/*
 * Contract for a canvas palettes element that exposes its state, grouped and compact palette
 * lists, palette and edit-color operations, and listeners told of state changes.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ui.colors.PaletteCategory

interface CanvasPalettesElement {

    val isValid: Boolean
    fun invalidate()

    fun state(): CanvasPalettesElementState
    fun palettes(): ListGroup<PaletteCategory, Long, CanvasPaletteListElement>
    fun compactPalettes(): List<Long, CanvasPaletteCompactListElement>

    fun legacyFocusPalette(id: Long)
    /**
     * Colors default to an empty array, so a palette can be added without colors.
     */
    fun addPalette(colors: Array<Int> = arrayOf())

    fun setEditColor(color: Int)

    fun beginEditColor()
    fun cancelEditColor()
    fun endEditColor()

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    interface Listener {
        fun onStateChanged()
    }
}
