/*
 * Converts a Rect holding margins into edge coordinates within width by height, inset further by
 * half of dx and dy per side.
 */
package com.dalvavel.concepts.common.model

data class Size(val width: Int, val height: Int, val dx: Int = 0, val dy: Int = 0) {

    fun insetToRect(rect: Rect): Rect =
        Rect(
            rect.left + dx / 2,
            rect.top + dy / 2,
            width - rect.right - dx / 2,
            height - rect.bottom - dy / 2
        )
}
