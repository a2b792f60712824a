/*
 * Holds a photo and its drop position. scale divides both coordinates by the factor and rounds, so
 * x=150 at scale 1.5 gives 100.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.Photo
import kotlin.math.roundToInt

data class ImageDrop(val photo: Photo, val x: Int, val y: Int) {
    fun scale(scale: Float) = copy(x = (x / scale).roundToInt(), y = (y / scale).roundToInt())
}
