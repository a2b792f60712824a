/*
 * Immutable snapshot of a pack detail screen: the pack, its photos, its list entries, and an
 * offline flag that defaults to false.
 */
package com.dalvavel.concepts.objects.domain.model.images

import com.dalvavel.concepts.objects.ImagesPackViewState
import com.dalvavel.concepts.objects.model.Photo

data class ImagesPackDetailState(
    val pack: ImagesPackViewState,
    val photos: List<Photo>,
    val items: List<ImagesPackDetailItem>,
    val noNetwork: Boolean = false
)
