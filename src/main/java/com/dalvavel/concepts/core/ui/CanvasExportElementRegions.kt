/*
 * Holds the active export region, per-region choice entries, the artboard name and PDF info that
 * stays null unless supplied.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.export.Region
import java.util.EnumMap

data class CanvasExportElementRegions(
    val active: Region,
    val all: EnumMap<Region, CanvasExportElementRegionChoice>,
    val artboardName: String,
    val pdfInfo: String? = null
)
