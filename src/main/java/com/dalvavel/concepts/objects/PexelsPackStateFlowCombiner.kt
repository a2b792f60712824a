package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.Photo

/**
 * Combines the pack state, its photos and the flag into a triple.
 */
val pexelsPackStateFlowCombiner: suspend (packData: ImagesPackViewState,
                                          inFocus: List<Photo>, showSubscriptionSheet: Boolean) -> Triple<ImagesPackViewState, List<Photo>, Boolean>
    get() = { packData, inFocus, showSubscriptionSheet -> Triple(packData, inFocus, showSubscriptionSheet) }
