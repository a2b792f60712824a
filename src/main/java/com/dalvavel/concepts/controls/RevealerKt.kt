/*
 * Returns a horizontal translation that puts the view just past the container edge nearer its
 * center, or the left edge on a tie.
 */
@file:JvmName("RevealerKt")

package com.dalvavel.concepts.controls

import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.view.extensions.centerPosition

internal fun View.calculateOffscreenStartOffset(container: ViewGroup): Int {
    return if (centerPosition().x > container.width / 2) {
        container.width - left
    } else {
        -right
    }
}
