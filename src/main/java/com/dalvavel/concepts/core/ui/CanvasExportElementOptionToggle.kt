/*
 * Wraps the toggle status of a single export option for the export element.
 */
package com.dalvavel.concepts.core.ui

data class CanvasExportElementOptionToggle(
    val status: ToggleStatus
)
