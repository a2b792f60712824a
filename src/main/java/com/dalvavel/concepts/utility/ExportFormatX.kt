package com.dalvavel.concepts.utility

import com.dalvavel.concepts.core.ExportFormat

/** Formats that need a Pro upgrade: everything but the plain images and the app's own format. */
fun ExportFormat.isProFeature(): Boolean = when (this) {
    ExportFormat.JPEG, ExportFormat.PNG, ExportFormat.Concepts -> false
    ExportFormat.PSD, ExportFormat.DXF, ExportFormat.SVG, ExportFormat.RasterPDF, ExportFormat.VectorPDF -> true
}
