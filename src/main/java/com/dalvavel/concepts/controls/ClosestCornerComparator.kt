/*
 * Sorts AngleRoute values so the one whose margin lies nearest the fixed position comes first; a
 * null argument throws through the non-null assertions.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.common.distanceTo
import kotlin.Pair as AngleRoute

/**
 * Orders corners by their distance from the given position
 */
internal class ClosestCornerComparator(
    private val position: Margin
) : Comparator<AngleRoute<Margin, *>>
{
    override fun compare(o1: AngleRoute<Margin, *>?, o2: AngleRoute<Margin, *>?) =
        compareValues(position.distanceTo(o1!!.first), position.distanceTo(o2!!.first))
}
