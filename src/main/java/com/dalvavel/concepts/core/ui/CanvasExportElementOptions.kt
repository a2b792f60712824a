/*
 * Maps export options to their toggle entries, kept in an EnumMap keyed by option.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.export.Option
import java.util.EnumMap

data class CanvasExportElementOptions(
    val toggles: EnumMap<Option, CanvasExportElementOptionToggle>
)
