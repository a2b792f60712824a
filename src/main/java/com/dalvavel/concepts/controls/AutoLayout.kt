/*
 * Declares one callback for receiving a new width and height.
 */
package com.dalvavel.concepts.controls

interface AutoLayout {
    fun onSizeChanged(w: Int, h: Int)
}
