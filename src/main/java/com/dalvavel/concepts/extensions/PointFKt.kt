/*
 * Maps fractional coordinates to pixel points and checks that both coordinates lie within 0 to 1
 * inclusive.
 */
package com.dalvavel.concepts.extensions

import android.graphics.Point
import android.graphics.PointF

fun PointF.toScreen(width: Int, height: Int): Point {
    // For example, (0.5, 0.25) on a 1080 by 1920 area rounds to (540, 480).
    return Point(Math.round(x * width), Math.round(y * height))
}

fun PointF.validPercentage(): Boolean {
    return x >= 0f && x <= 1f && y >= 0f && y <= 1f
}
