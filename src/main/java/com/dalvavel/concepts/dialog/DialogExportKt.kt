/*
 * Maps grid presets and export formats to the drawable and string resources that the export dialog
 * shows. Each function is a pure lookup with no shared state.
 */
package com.dalvavel.concepts.dialog

import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ExportFormat
import com.dalvavel.concepts.core.GridPreset

/**
 * Null means no grid image for None, and every preset not listed here falls back to the isometric
 * drawable.
 */
internal fun GridPreset.toDrawableResId(): Int? =
  when (this) {
    GridPreset.None -> null
    GridPreset.DotGrid -> R.drawable.grid_dot
    GridPreset.LinedGraph_10_100 -> R.drawable.grid_ten
    GridPreset.LinedGraph_16_64 -> R.drawable.grid_sixteen
    else -> R.drawable.grid_iso
  }

/**
 * These formats get the transparent background label, and all remaining formats, such as JPEG, get
 * plain white.
 */
internal fun ExportFormat.plainBackgroundTextResId() =
  when (this) {
    ExportFormat.PNG,
    ExportFormat.PSD,
    ExportFormat.SVG,
    ExportFormat.RasterPDF,
    ExportFormat.VectorPDF -> R.string.background_transparent_color
    else -> R.string.background_plain_white
  }

/**
 * Both PDF variants share one background description, and every other format describes the grid
 * instead.
 */
internal fun ExportFormat.backgroundDescriptionResId() =
  when (this) {
    ExportFormat.RasterPDF,
    ExportFormat.VectorPDF -> {
      R.string.export_background_description_pdf
    }
    else -> {
      R.string.export_grid_description
    }
  }

/**
 * There is no else branch, so this expression must cover every ExportFormat, and a newly added
 * format will not compile until it gets a description.
 */
internal fun ExportFormat.descriptionTextResId() =
  when (this) {
    ExportFormat.JPEG -> R.string.export_type_jpg_description
    ExportFormat.PNG -> R.string.export_type_png_description
    ExportFormat.PSD -> R.string.export_type_psd_description
    ExportFormat.DXF -> R.string.export_type_DXF_description
    ExportFormat.SVG -> R.string.export_type_SVG_description
    ExportFormat.Concepts -> R.string.export_type_native_description
    ExportFormat.RasterPDF -> R.string.export_type_pdf_flattened_description
    ExportFormat.VectorPDF -> R.string.export_type_pdf_vector_description
  }
