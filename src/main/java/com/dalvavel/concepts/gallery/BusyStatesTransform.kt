/*
 * Turns one combined array of source/state pairs into a map and emits it.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.FlowCollector

internal class BusyStatesTransform(
    private val collector: FlowCollector<Map<ProjectSource, Boolean>>
) : suspend (Array<Pair<ProjectSource, Boolean>>) -> Unit {
    override suspend fun invoke(p1: Array<Pair<ProjectSource, Boolean>>) = collector.emit(
        when (p1.size) {
            0 -> emptyMap()
            1 -> mapOf(Pair(p1[0].first, p1[0].second))
            else -> p1.associate { Pair(it.first, it.second) }
        }
    )
}
