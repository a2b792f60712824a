/*
 * Bundles size limits with a side, which converts to the matching top corner of LayoutData.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.model.Size

data class SizeDefinition(
    val minMaxWidth: IntRange,
    val minHeight: Int,
    val defaultSize: Size,
    val side: Side,
) {
    enum class Side {
        Left,
        Right,
        ;

        /**
         * This is an exhaustive when, so adding a Side needs its own corner mapping here.
         */
        fun toTopCorner() = when (this) {
            Left -> LayoutData.Corner.TopLeft
            Right -> LayoutData.Corner.TopRight
        }
    }
}
