/*
 * Converts shared pack items into list items and wraps them, with a header, into the
 * shared-with-me section.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.view.extensions.AppColors

class SharedWithMePacksBuilder {
    suspend operator fun invoke(
        list: List<PackListItem>?,
        header: ObjectsHeader,
        verifiedEmail: Boolean,
        res: AppColors
    ): ObjectPacksSection.SharedWithMePacksSection {
        // A null list stays null rather than becoming empty, and each item is converted with null
        // as its second argument.
        val items = list?.map { ObjectPackListItem.fromPackListItem(it, null, res) }
        // The third argument is the inverse of verifiedEmail, so an unverified email passes true.
        return ObjectPacksSection.SharedWithMePacksSection(items, header, !verifiedEmail)
    }
}
