/*
 * Records an object, with an optional pack, dropped at integer x and y coordinates.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackId
import kotlin.math.roundToInt

data class ObjectDrop(
    val packId: PackId?,
    val objectId: ObjectId,
    val x: Int,
    val y: Int,
) {
    /**
     * Divides both coordinates by scaleFactor and rounds: factor 2f turns x 101 into 50.5, then
     * 51.
     */
    fun scale(scaleFactor: Float): ObjectDrop = copy(
        x = (x / scaleFactor).roundToInt(),
        y = (y / scaleFactor).roundToInt(),
    )
}
