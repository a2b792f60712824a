/*
 * Bundles a pack view state, its photo list and a boolean flag into one Triple, unchanged.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.Photo

object PexelsPackStateCombiner {
    suspend operator fun invoke(tempPack: ImagesPackViewState, imageView: List<Photo>, needtopMatchLandscape: Boolean) =
        Triple(tempPack, imageView, needtopMatchLandscape)
}
