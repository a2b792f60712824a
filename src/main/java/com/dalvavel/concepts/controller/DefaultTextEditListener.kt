package com.dalvavel.concepts.controller

import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.CanvasTextEditElement

/**
 * A text edit listener that ignores both callbacks; listeners delegate to it and override only
 * what they handle.
 */
object DefaultTextEditListener : CanvasTextEditElement.Listener {
    override fun onEditBegan(initialText: String, center: Vector) = Unit

    override fun onEditEnded() = Unit
}
