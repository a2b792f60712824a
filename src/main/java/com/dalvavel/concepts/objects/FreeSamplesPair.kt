package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.FreeSamplesState

/**
 * Pairs the free samples state with its flag.
 */
val freeSamplesPair: suspend (freeSamplesState: FreeSamplesState,
                              isLoading: Boolean) -> Pair<FreeSamplesState, Boolean>
    get() = { freeSamplesState, isLoading -> Pair(freeSamplesState, isLoading) }
