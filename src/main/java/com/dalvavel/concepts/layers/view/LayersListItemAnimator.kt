/*
 * Item animator that turns off change animations, so updated rows redraw in place.
 */
package com.dalvavel.concepts.layers.view

import androidx.recyclerview.widget.DefaultItemAnimator

class LayersListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
        changeDuration = 0L
    }
}
