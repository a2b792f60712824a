/*
 * Models the pack list as four fixed section variants. Each variant pairs an optional list of pack
 * items with a header and sets its own category. A null list means the section has not been loaded
 * yet, while a non-null empty list means it loaded with nothing in it. Expansion comes from the
 * header. Two variants add a lock flag, and one of them also says whether creation is enabled.
 */
package com.dalvavel.concepts.objects.model.list

import com.dalvavel.concepts.core.ui.library.PackCategory
import com.dalvavel.concepts.objects.ObjectsHeader

sealed class ObjectPacksSection(
    open val packs: List<ObjectPackListItem>?,
    open val header: ObjectsHeader
) {
    abstract val category: PackCategory
    /**
     * A section with null packs is neither initialized nor empty, because isEmpty below treats
     * null as false.
     */
    val isInitialized get() = packs != null
    val isEmpty get() = packs?.isEmpty() == true
    val isExpanded get() = header.expanded

    data class MarketPacksSection(
        override val packs: List<ObjectPackListItem>?,
        override val header: ObjectsHeader
    ) : ObjectPacksSection(packs, header) {
        override val category: PackCategory = PackCategory.Market
    }

    data class FavoritePacksSection(
        override val packs: List<ObjectPackListItem>?,
        override val header: ObjectsHeader
    ) : ObjectPacksSection(packs, header) {
        override val category: PackCategory = PackCategory.Favorites
    }

    data class SharedWithMePacksSection(
        override val packs: List<ObjectPackListItem>?,
        override val header: ObjectsHeader,
        val isLocked: Boolean
    ) : ObjectPacksSection(packs, header) {
        override val category: PackCategory = PackCategory.SharedWithMe
    }

    data class MyPacksSection(
        override val packs: List<ObjectPackListItem>?,
        override val header: ObjectsHeader,
        val createEnabled: Boolean,
        val isLocked: Boolean
    ) : ObjectPacksSection(packs, header) {
        override val category: PackCategory = PackCategory.MyObjects
    }
}
