/*
 * Pairs a free-samples state with a flag; ObjectPacksRowsCombiner reads the second value as
 * includeFreeSamples.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.FreeSamplesState

object RowsStateFreeSamples {
    suspend operator fun invoke(freeSamplesState: FreeSamplesState, filter: Boolean) =
        Pair(freeSamplesState, filter)
}
