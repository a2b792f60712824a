package com.dalvavel.concepts.view

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.children
import com.dalvavel.concepts.view.extensions.tintEditText

/**
 * A view or adapter that recolours its content to a background and a foreground colour.
 */
interface Tintable {

    fun tintContent(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int)

    /**
     * Gives an edit field the foreground as text colour; its background follows the lightness of
     * [color] when [force] is set, otherwise it is left as it is.
     */
    fun tint(editText: EditText, @ColorInt color: Int, force: Boolean) {
        if (force) {
            editText.tintEditText(color, color)
        } else {
            editText.setTextColor(color)
        }
    }

    /**
     * Tints a whole view tree: nested Tintables tint themselves, edit fields go through [tint],
     * other texts take the foreground colour.
     */
    fun tintAllContent(group: ViewGroup, @ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int) {
        group.children.forEach { child ->
            when (child) {
                is Tintable -> child.tintContent(backgroundColor, foregroundColor)
                is EditText -> tint(child, foregroundColor, false)
                is TextView -> child.setTextColor(foregroundColor)
                is ViewGroup -> tintAllContent(child, backgroundColor, foregroundColor)
            }
        }
    }
}
