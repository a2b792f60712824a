/*
 * Carries the export output size as display text together with the export presets.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.export.Presets

data class CanvasExportElementDetails(
    val outputSize: String,
    val presets: Presets
)
