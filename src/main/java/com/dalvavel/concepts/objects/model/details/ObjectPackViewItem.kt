/*
 * Wraps a PackViewItem for display, passing most pack data straight through getters and adding a
 * description and a buy-button state. The companion factory finds the store price for the pack,
 * builds the button state from it, and supplies a fallback description. The per-object lookups
 * read the loaded object states by id and return null or an empty string when an id has no loaded
 * state.
 */
package com.dalvavel.concepts.objects.model.details

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.library.Issues
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackCreator
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.compose.model.BuyButtonState
import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt.buyButtonState
import com.dalvavel.concepts.objects.model.list.ContextMenuOptions
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.ObjectPackSku
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * View-model for [PackViewItem]. Exposes its data for the view, including async bitmaps,
 * object details and the pack description
 */
data class ObjectPackViewItem(
        val packViewItem: PackViewItem,
        val description: String,
        val buyButtonState: BuyButtonState?) {

    val canAddObject: Boolean
        get() = packViewItem.canAddObject

    /**
     * An empty option list gives null, not an empty ContextMenuOptions, so callers can treat null
     * as no menu.
     */
    val contextMenuItems: ContextMenuOptions?
        get() = packViewItem.contextMenuItems.takeIf { it.isNotEmpty() }?.let {
            ContextMenuOptions(it)
        }

    val favoriteObjectIds: List<ObjectId>
        get() = packViewItem.favoriteObjectIds

    val name: String
        get() = packViewItem.name

    val author: PackCreator?
        get() = packViewItem.creator

    val objectIds: List<ObjectId>
        get() = packViewItem.objectIds

    val objectThumbnails: Map<ObjectId, AsyncBitmap>
        get() = packViewItem.objectThumbnails

    val revision: Int
        get() = packViewItem.revision

    val warning: String?
        get() = packViewItem.warning

    val isEditable: Boolean
        get() = packViewItem.isEditable()

    val isFavorite: Boolean
        get() = packViewItem.isFavorite()

    val isLocked: Boolean
        get() = packViewItem.isLocked()

    val isShared: Boolean
        get() = packViewItem.isShared()

    private inline val objectStates: Map<ObjectId, CanvasLibraryObjectElementState.Loaded>
        get() = packViewItem.objectStates

    /**
     * Joins the search tags with the default ", " separator. For example, tags tree and leaf give
     * "tree, leaf", and an unknown id gives "".
     */
    fun objectDescription(id: ObjectId): String =
            objectStates[id]?.searchTags?.joinToString(transform = String::toString).orEmpty()

    /**
     * True only when the object can be imported and has no issues. Null means no loaded state
     * exists for the id.
     */
    fun objectImportable(id: ObjectId): Boolean? =
            objectStates[id]?.let { it.canImport && it.issues == null }

    fun objectIssues(id: ObjectId): Issues? = objectStates[id]?.issues

    /**
     * Returns null for an unknown id, which is different from false.
     */
    fun objectLocked(id: ObjectId): Boolean? = objectStates[id]?.let { !it.canImport }

    fun objectName(id: ObjectId): String = objectStates[id]?.name.orEmpty()

    fun objectThumbnailBitmap(id: ObjectId): AsyncBitmap? = objectThumbnails[id]

    companion object {
        fun fromPackViewItem(
                item: PackViewItem,
                results: IAPResults,
                colors: AppColors,
                getString: (Int) -> String
        ): ObjectPackViewItem {
            // Keeps only ObjectPackSku entries and takes the first whose packMarketId equals the
            // pack's purchase id. It is null when nothing matches.
            val sku = results.skus
                    .asSequence()
                    .filter { it.sku is ObjectPackSku }
                    .firstOrNull { (it.sku as ObjectPackSku).packMarketId == item.state?.loaded?.purchase?.id }
            // With no matching sku, the price passed on is null.
            val buttonState = buyButtonState(item.purchaseState, sku?.price, colors)
            // A null or empty description becomes the localized add-object prompt for editable
            // packs, or "" otherwise.
            return ObjectPackViewItem(
                    item,
                    item.description.takeUnless { it.isNullOrEmpty() }
                            ?: if (item.isEditable()) getString(R.string.object_pack_add_object_description)
                            else "",
                    buttonState)
        }
    }
}
