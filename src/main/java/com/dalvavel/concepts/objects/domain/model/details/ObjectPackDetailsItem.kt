/*
 * Models the rows of an object pack details view as one closed set of item kinds, each carrying
 * the data its row shows. Every kind hands a viewId string to the shared base, which lets rows be
 * told apart by that id alone.
 */
package com.dalvavel.concepts.objects.domain.model.details

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.library.Issues
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.compose.model.BuyButtonState
import com.dalvavel.concepts.objects.model.list.ContextMenuOptions

/**
 * Each subtype passes a fixed literal as viewId, so every instance of a kind shares it; Object is
 * the one kind whose id comes from its own fields.
 */
sealed class ObjectPackDetailsItem(val viewId: String) {
    data class Title(
        val packName: String,
        val packDescription: String,
        val isFavourite: Boolean,
        val isShared: Boolean,
        val contextMenuItems: ContextMenuOptions?,
        val contextMenuOpen: Boolean,
        val buyButtonState: BuyButtonState?
    ) : ObjectPackDetailsItem("detailsTitle")

    data class AddObject(
        val state: AddObjectButtonState
    ) : ObjectPackDetailsItem("detailsAddObject")

    data class SearchAndViewToggle(val namesVisibleInGrid: Boolean) :
        ObjectPackDetailsItem("detailsListType")

    /**
     * The id joins objectId's value, a marker and inFavorites, so object 7 yields
     * "7-objectId-true" or "7-objectId-false" and its two rows never collide.
     */
    data class Object(
        val objectId: ObjectId,
        val objectName: String,
        val objectDescription: String,
        val bitmap: AsyncBitmap?,
        val isFavorite: Boolean,
        val inFavorites: Boolean,
        val isImportable: Boolean?,
        val isLocked: Boolean?,
        val isEditable: Boolean?,
        val issues: Issues?,
    ) : ObjectPackDetailsItem(objectId.value.toString() + "-objectId-" + inFavorites)

    /**
     * As a data object it has one instance, with generated equality and toString.
     */
    data object Break : ObjectPackDetailsItem("detailsBreak")

    data class Credits(val credits: String, val creditsUrl: String?) : ObjectPackDetailsItem("detailsCredits")

    data object FavoritesHeading : ObjectPackDetailsItem("listIdFavoritesHeading")
}
