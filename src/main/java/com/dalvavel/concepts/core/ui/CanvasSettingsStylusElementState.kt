/*
 * Groups the stylus settings: the pressure response, the preference flags, a map of auxiliary
 * actions per button, and the eraser action.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.AuxiliaryButtonKind
import java.util.EnumMap

/**
 * auxiliaryActions is keyed by AuxiliaryButtonKind, so a button with no entry has no action
 * stored.
 */
data class CanvasSettingsStylusElementState(
        val pressureResponse: CanvasSettingsStylusElementPressureResponse,
        val preferences: CanvasSettingsStylusElementPreferences,
        val auxiliaryActions: EnumMap<AuxiliaryButtonKind, CanvasSettingsStylusElementAuxiliaryAction>,
        val eraserAction: CanvasSettingsStylusElementEraserAction
)
