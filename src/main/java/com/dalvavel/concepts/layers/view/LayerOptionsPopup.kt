/*
 * A popup that accepts touches but takes no focus and is not marked outside-touchable, shown at
 * the given elevation.
 */
package com.dalvavel.concepts.layers.view

import android.view.View
import android.widget.PopupWindow

class LayerOptionsPopup(contentView: View, width: Int, height: Int, popupElevation: Float) :
    PopupWindow(contentView, width, height) {

    init {
        this.isTouchable = true
        this.isOutsideTouchable = false
        this.isFocusable = false
        this.elevation = popupElevation
    }
}
