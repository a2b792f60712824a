/*
 * Holds the active export format plus per-format choice entries kept in an EnumMap.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.export.Format
import java.util.EnumMap

data class CanvasExportElementFormats(
    val active: Format,
    val all: EnumMap<Format, CanvasExportElementFormatChoice>
)
