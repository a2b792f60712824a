/*
 * Supplies a fresh null-filled array with one slot per input flow.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.Flow

internal class BusyStatesArrayFactory(
    private val flows: Array<Flow<Pair<ProjectSource, Boolean>>>
) : () -> Array<Pair<ProjectSource, Boolean>?> {

    override fun invoke(): Array<Pair<ProjectSource, Boolean>?> = arrayOfNulls(flows.size)
}
