/*
 * Models every row kind of a library list: section headers, pack rows, banners, empty states,
 * image search states and spacers. Each kind is a data class or data object, so two rows are equal
 * when they are the same kind with equal fields. The Pack subtypes all read their display data
 * from one ObjectPackListItem, and their concrete type alone decides which LibrarySection they
 * belong to.
 */
package com.dalvavel.concepts.objects.domain.model.list

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.library.PackCategory
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.objects.ImagesHeader
import com.dalvavel.concepts.objects.LibrarySection
import com.dalvavel.concepts.objects.ObjectsHeader
import com.dalvavel.concepts.objects.compose.screen.images.ImagesMode
import com.dalvavel.concepts.objects.model.Photo
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import java.security.SecureRandom
import androidx.compose.ui.graphics.vector.ImageVector

sealed class ObjectListItem {
    data class Spacer @JvmOverloads constructor(val viewId: String = SecureRandom().nextInt().toString()) : ObjectListItem()

    data class ObjectsSearchNoResults(val section: PackCategory) : ObjectListItem()

    /**
     * Subclasses override packItem and revision with their own constructor values. Because
     * revision is a data class field, two packs with equal packItem but different revision compare
     * unequal.
     */
    sealed class Pack(open val packItem: ObjectPackListItem, open val revision: Int) : ObjectListItem() {
        /**
         * The when has no else branch, so adding a Pack subclass fails to compile until it is
         * mapped to a section here.
         */
        val section: LibrarySection
            get() = when (this) {
                is MyPack -> LibrarySection.MyPacks
                is SharedWithMePack -> LibrarySection.SharedWithMePacks
                is MarketPack -> LibrarySection.Market
                is FavoritePack -> LibrarySection.Favorites
            }

        abstract val packId: PackId

        val isLocked: Boolean
            get() = packItem.isLocked()

        val objectThumbnails: List<AsyncBitmap>
            get() = packItem.objectThumbnails

        val objectsCount: Int
            get() = packItem.objectsCount

        /**
         * Builds a new list on every read by calling objectName for each index; objectsCount 3
         * gives names for 0, 1 and 2, and 0 or less gives an empty list.
         */
        val objectNames: List<String>
            get() = (0 until objectsCount).map { packItem.objectName(it) }

        /**
         * The four subclasses have the same fields and differ only by type, which selects section.
         * Data class equality also checks the class, so a MyPack never equals a MarketPack with
         * the same fields.
         */
        data class MyPack(override val packItem: ObjectPackListItem, override val revision: Int) : Pack(packItem, revision) {
            override val packId: PackId
                get() = packItem.packId
        }

        data class MarketPack(override val packItem: ObjectPackListItem, override val revision: Int) : Pack(packItem, revision) {
            override val packId: PackId
                get() = packItem.packId
        }

        data class SharedWithMePack(override val packItem: ObjectPackListItem, override val revision: Int) : Pack(packItem, revision) {
            override val packId: PackId
                get() = packItem.packId
        }

        data class FavoritePack(override val packItem: ObjectPackListItem, override val revision: Int) : Pack(packItem, revision) {
            override val packId: PackId
                get() = packItem.packId
        }
    }

    /**
     * Data objects are singletons, so every use of this row is equal to every other.
     */
    data object ImagesSearchNoResults : ObjectListItem()

    data object ImagesSearchShowMore : ObjectListItem()

    data object ImagesSearchComplete : ObjectListItem()

    data class ImagesSearchError(val msgResId: Int) : ObjectListItem()

    data class ImagesSearchResults(val images: List<Photo>) : ObjectListItem()

    data class ImagesSection(val header: ImagesHeader, val expandEnabled: Boolean, val icon: ImageVector) : ObjectListItem()

    data class ImagesContent(val imagesMode: ImagesMode) : ObjectListItem()

    data class ObjectFavoritesSection(val header: ObjectsHeader, val expandEnabled: Boolean, val icon: ImageVector) : ObjectListItem()

    data class ObjectMarketSection(val header: ObjectsHeader, val expandEnabled: Boolean, val icon: ImageVector) : ObjectListItem()

    data class ObjectSharedWithMeSection(val header: ObjectsHeader, val expandEnabled: Boolean, val icon: ImageVector) : ObjectListItem()

    /**
     * Only the My Packs header carries createEnabled and isLocked; the other section headers have
     * expandEnabled only.
     */
    data class ObjectMyPacksSection(
        val header: ObjectsHeader,
        val icon: ImageVector,
        val createEnabled: Boolean,
        val expandEnabled: Boolean,
        val isLocked: Boolean,
    ) : ObjectListItem()

    data class ObjectMarketFreeSamplesBanner(val freeSamplesState: FreeSamplesState) : ObjectListItem()

    data class ObjectMyPacksLockedBanner(val messageResId: Int) : ObjectListItem()

    data object ObjectMyPacksTapToCreate : ObjectListItem()

    data object SharedWithMeNoAcceptedPacks : ObjectListItem()

    data object SharedWithMeSignInBanner : ObjectListItem()

    data object MyPacksSignInBanner : ObjectListItem()

    data class SharedWithMeLockedBanner(val messageResId: Int) : ObjectListItem()

    data object ObjectFavoritesEmpty : ObjectListItem()
}
