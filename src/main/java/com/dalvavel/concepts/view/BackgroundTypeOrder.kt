/*
 * Orders background types with NONE first, CUSTOM second, then every other type by enum ordinal.
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.core.BackgroundType

class BackgroundTypeOrder : Comparator<BackgroundType> {

    override fun compare(a: BackgroundType, b: BackgroundType): Int {
        // NONE maps to 0 and CUSTOM to 1, while ordinal 3 maps to 13, so the offset of 10 keeps
        // the rest after both.
        val aOrder = when (a) {
            BackgroundType.NONE -> 0
            BackgroundType.CUSTOM -> 1
            else -> 10 + a.ordinal
        }
        val bOrder = when (b) {
            BackgroundType.NONE -> 0
            BackgroundType.CUSTOM -> 1
            else -> 10 + b.ordinal
        }
        return aOrder.compareTo(bOrder)
    }
}
