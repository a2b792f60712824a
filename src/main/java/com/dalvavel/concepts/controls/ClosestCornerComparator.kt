/*
 * Sorts Pair values so the one whose margin lies nearest the fixed position comes first; a
 * null argument throws through the non-null assertions.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.common.distanceTo

/**
 * Orders corners by their distance from the given position
 */
internal class ClosestCornerComparator(
    private val position: Margin
) : Comparator<Pair<Margin, *>>
{
    override fun compare(o1: Pair<Margin, *>?, o2: Pair<Margin, *>?) =
        compareValues(position.distanceTo(o1!!.first), position.distanceTo(o2!!.first))
}
