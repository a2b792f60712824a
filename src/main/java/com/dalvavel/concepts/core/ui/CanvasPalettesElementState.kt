/*
 * Snapshot of the palettes element: color origin, optional current color, and legacy toolbar and
 * focus values.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ui.colors.ColorsOrigin

data class CanvasPalettesElementState(
    val origin: ColorsOrigin,
    val color: Int? = null,
    val legacyIsEnabledOnToolBar: Boolean,
    val legacyFocusedId: Long? = null
)
