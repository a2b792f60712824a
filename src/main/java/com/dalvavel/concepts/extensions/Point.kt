/*
 * Gives the straight-line distance between two points, rounded to the nearest integer; e.g. (0,0)
 * to (3,4) gives 5.
 */
package com.dalvavel.concepts.extensions

import android.graphics.Point
import kotlin.math.pow

fun Point.distanceTo(other: Point): Int =
        Math.round(Math.sqrt((Math.abs(other.x - this.x).toFloat().pow(2) +
                Math.abs(other.y - this.y).toFloat().pow(2)).toDouble()).toFloat())
