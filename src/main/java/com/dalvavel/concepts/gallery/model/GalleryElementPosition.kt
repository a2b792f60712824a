/*
 * An element's top-left corner and size, with its bottom edge and centres derived from them.
 */
package com.dalvavel.concepts.gallery.model

import com.dalvavel.concepts.common.model.Size

data class GalleryElementPosition(val left: Int, val top: Int, val size: Size) {
    constructor(left: Int, top: Int, width: Int, height: Int) : this(left, top, Size(width, height))

    val bottom: Int
        get() = top + size.height

    val centreY: Int
        get() = top + (size.height / 2)

    /**
     * Horizontal centre, e.g. left 10 and width 30 give 25.
     */
    val x: Int
        get() = left + size.width / 2
}
