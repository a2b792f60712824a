package com.dalvavel.concepts.controller

import com.dalvavel.concepts.core.ToolValue
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement

/**
 * Labels a brush option's tool value the way the tool bar element writes it, for the brush option
 * texts, presets and slider: `value.labeler(forEditing)`.
 */
class SelectedBrushOptionLabeler(
    private val toolBarElement: CanvasToolBarCoreElement
) : (ToolValue, Boolean) -> String? {
    override fun invoke(value: ToolValue, forEditing: Boolean): String? = toolBarElement.asString(value, forEditing)
}
