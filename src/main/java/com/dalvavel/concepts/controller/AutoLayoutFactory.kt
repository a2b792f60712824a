/*
 * Builds an AutoLayout whose onSizeChanged handler ignores every width and height it receives.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.controls.AutoLayout

object AutoLayoutFactory {
    fun create(
        minimizeAction: () -> Unit,
        maximizeAction: () -> Unit
    ): AutoLayout = object : AutoLayout {
        override fun onSizeChanged(w: Int, h: Int) { }
    }
}
