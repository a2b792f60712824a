/*
 * Pairs an ExportBackgroundKind with a grid flag for export.
 */
package com.dalvavel.concepts.core

data class ExportBackground(
    val kind: ExportBackgroundKind,
    val grid: Boolean
)
