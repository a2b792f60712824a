/*
 * Canvas settings state whose orientation part defaults to null when it is omitted.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsCanvasElementState(
    val orientation: CanvasSettingsCanvasElementOrientation? = null
)
