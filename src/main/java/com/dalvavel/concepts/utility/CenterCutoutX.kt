package com.dalvavel.concepts.utility

import android.graphics.Rect
import android.view.DisplayCutout

/** The first non-empty bounding rect of the cutout, in screen pixels. */
fun DisplayCutout.getAsRect(): Rect? = boundingRects.firstOrNull { !it.isEmpty }?.let { Rect(it) }

/** A cutout at the top whose middle lies in the middle third of a screen [width] wide. */
fun DisplayCutout.isCenterCutout(width: Int): Boolean {
    val rect = getAsRect() ?: return false
    return rect.top == 0 && rect.centerX() > width / 3 && rect.centerX() < width * 2 / 3
}

/** Width of the cutout, 0 when there is none. */
fun DisplayCutout.centerCutoutWidth(): Int = getAsRect()?.width() ?: 0
