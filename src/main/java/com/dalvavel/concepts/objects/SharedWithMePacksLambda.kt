package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Builds the shared-with-me section; the items stay null while there is no list.
 */
val sharedWithMePacksLambda: suspend (
	sharedWithMeData: List<PackListItem>?,
	store: ObjectsHeader,
	isFull: Boolean,
	colors: AppColors) -> ObjectPacksSection.SharedWithMePacksSection
	get() = {
			list: List<PackListItem>?, header, isSubscribed, colors -> ObjectPacksSection.SharedWithMePacksSection(
			list?.map { item -> ObjectPackListItem.fromPackListItem(item, null, colors) },
			header, !isSubscribed)
	}
