/*
 * Closed set of states for the images section, each state carrying only the data it uses.
 */
package com.dalvavel.concepts.objects.compose.screen.images

import com.dalvavel.concepts.objects.model.Photo

public sealed class ImagesMode {

	data class AcceptTerms(
		val enableButton: Boolean,
		val checking: Boolean = false,
		val error: Boolean = false
	) : ImagesMode()

	data class SearchResults(
		val searchQuery: String,
		val photos: List<Photo>,
		val page: Int,
		val maxColumns: Int,
		val finished: Boolean,
		val errorMesResId: Int
	) : ImagesMode() {
		/**
		 * True when the photos fill more than two rows, e.g. with maxColumns 4 it needs at least 9
		 * photos.
		 */
		val maxNumberForPreview: Boolean
			get() = photos.size > maxColumns * 2
	}

	data class Compact(val photos: List<Photo> = emptyList()) : ImagesMode()

	data object Searching : ImagesMode()

	data object VerifyAge : ImagesMode()
}
