/*
 * Computes a horizontal offset that moves a view just past the parent edge nearest its center,
 * with ties going left.
 */
package com.dalvavel.concepts.controls

import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.view.extensions.centerPosition

fun calculateOffscreenStartOffset(view: View, parent: ViewGroup): Int = if (view.centerPosition().x <= parent.width / 2) {
    -view.right
} else {
    parent.width - view.left
}
