/*
 * Declares text operations: adding a text item, dropping a string at a Vector position, applying a
 * TextEditAction, and pushing edited text through updateEdit.
 */
package com.dalvavel.concepts.core

interface CanvasTextController {
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasTextListener)
    fun removeListener(listener: CanvasTextListener)
    fun addTextItem()
    fun dropText(text: String, position: Vector)
    fun triggerEditAction(action: TextEditAction)
    fun updateEdit(text: String)
}
