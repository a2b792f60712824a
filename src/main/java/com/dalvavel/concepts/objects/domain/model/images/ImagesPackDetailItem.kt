/*
 * Sealed entries of a pack detail list: a photo entry or the one search field.
 */
package com.dalvavel.concepts.objects.domain.model.images

import com.dalvavel.concepts.objects.model.Photo

sealed class ImagesPackDetailItem {
    data class ImagesPackPhoto(val photo: Photo) : ImagesPackDetailItem()
    data object SearchTextField : ImagesPackDetailItem()
}
