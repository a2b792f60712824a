/*
 * Defines the closed set of user actions that the library screens send: navigation, section
 * toggles, searches, taps and drags on packs, objects and images, tag and brush edits, sharing,
 * legal links and purchases. Because the hierarchy is sealed, a `when` over UIEvent can be checked
 * as exhaustive, so a new subclass makes every such `when` without an else branch fail to compile
 * until it is handled. Actions without data are data objects, each a single instance. Actions with
 * data are data classes, whose equality, hashCode and copy come from their constructor values.
 */
package com.dalvavel.concepts.objects

import android.graphics.Bitmap
import android.graphics.Point
import androidx.compose.ui.geometry.Offset
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.objects.model.Photo
import com.dalvavel.concepts.objects.model.details.ObjectContextMenuOption
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption

/**
 * Sealed, so all subclasses must sit in this package and module. Here every subclass is nested in
 * this class.
 */
sealed class UIEvent {
    /**
     * Data objects compare equal only to themselves, and their generated toString is just the
     * name, such as "NavigateBack".
     */
    data object NavigateBack : UIEvent()
    data object SignInTapped : UIEvent()
    data object GoToSubscriptionMiniStore : UIEvent()
    data object InfoButtonTapped : UIEvent()
    data object CloseButtonTapped : UIEvent()
    data object ClosePackListContextMenu : UIEvent()
    data object OpenPackDetailContextMenu : UIEvent()
    data object ClosePackDetailContextMenu : UIEvent()

    data object PexelsTermsSwitchToggled : UIEvent()

    data object ImagesBrowseTapped : UIEvent()
    data object ImagesSearchTapped : UIEvent()
    data object ImagesSectionVisibilityToggled : UIEvent()
    data object FavoritesSectionVisibilityToggled : UIEvent()
    data object MyPacksSectionVisibilityToggled : UIEvent()
    data object SharedWithMePacksSectionVisibilityToggled : UIEvent()
    data object MarketSectionVisibilityToggled : UIEvent()

    /**
     * The custom toString reports only the query length. Printing ListSearchUpdated("cats") gives
     * "ListSearchUpdated(querylength:4)", so the typed text never shows up in the string form.
     */
    data class ListSearchUpdated(val query: String) : UIEvent() {
        override fun toString() = "ListSearchUpdated(querylength:${query.length})"
    }

    data object ListSearchSubmitted : UIEvent()
    data object ListSearchCleared : UIEvent()
    /**
     * Section defaults to null, so callers may omit it. Two taps on the same pack and object still
     * differ in equality when their sections differ.
     */
    data class ObjectTappedFromList(
        val packId: PackId,
        val objectId: ObjectId,
        val section: LibrarySection? = null,
    ) : UIEvent()

    /**
     * Position is nullable, so the event can be built without a drop point.
     */
    data class ObjectDraggedFromList(val packId: PackId, val objectId: ObjectId, val position: Point?) : UIEvent()
    data class PackSelected(val packId: PackId, val section: LibrarySection? = null) : UIEvent()
    data class FilterActivated(val filter: LibrarySection) : UIEvent()

    data class ObjectFavorited(val objectId: ObjectId) : UIEvent()
    data class ObjectLongDragged(val objectId: ObjectId) : UIEvent()
    data object FilterCleared : UIEvent()

    data object CreatePackTapped : UIEvent()
    data object CreateLinkTapped : UIEvent()

    data class PackCreated(val name: String) : UIEvent()
    data class PackFavoritedList(val packId: PackId) : UIEvent()
    data class ObjectTappedFromPack(val objectId: ObjectId) : UIEvent()
    data class ObjectDraggedFromPack(val objectId: ObjectId, val position: Point?) : UIEvent()

    data object PackFavoritedView : UIEvent()
    data object UnsubscribePackView : UIEvent()

    data object AddObjectToPack : UIEvent()
    /**
     * Like the other text events, this toString prints only the length, here without parentheses.
     * For example, "Ab" gives "PackNameChanged length:2".
     */
    data class PackNameChanged(val newName: String) : UIEvent() {
        override fun toString() = "PackNameChanged length:${newName.length}"
    }

    data object PackNameFocusLost : UIEvent()

    data class PackDescriptionChanged(val newDescription: String) : UIEvent() {
        override fun toString() = "PackDescriptionChanged length:${newDescription.length}"
    }

    data class ObjectNameChanged(val newName: String) : UIEvent() {
        override fun toString() = "ObjectNameChanged length:${newName.length}"
    }

    data class HighlightAddObjectFromSelection(val highlight: Boolean) : UIEvent()

    data class ImageResultTapped(val id: String, val downloadUrl: String, val webUrl: String, val author: String) : UIEvent()
    data object ObjectReorderEnded : UIEvent()

    /**
     * From and to are plain Int indices, such as from=3, to=0. Nothing here checks them against a
     * list size or requires them to differ.
     */
    data class ObjectReordered(val from: Int, val to: Int) : UIEvent()

    data object EditPackDetails : UIEvent()
    data object ApplyPropertiesToAllObjects : UIEvent()

    data class AddTagValueChanged(val tag: String) : UIEvent()
    data object AddTagCancelled : UIEvent()
    data class TagEntryFocused(val focused: Boolean) : UIEvent()

    data class RemoveTag(val tag: String) : UIEvent()

    data object PackBrushColorToggled : UIEvent()
    data object PackBrushSizeToggled : UIEvent()
    data object PackBrushTypeToggled : UIEvent()

    data object ObjectBrushColorToggled : UIEvent()
    data object ObjectBrushSizeToggled : UIEvent()
    data object ObjectBrushTypeToggled : UIEvent()

    data object ResetPressure : UIEvent()

    data class EditNextObject(val nextObjectId: ObjectId) : UIEvent()
    data class EditPrevObject(val prevObjectId: ObjectId) : UIEvent()

    data object DropCancelled : UIEvent()

    /**
     * The row id is a String kept alongside the ObjectId, so the event identifies both the row and
     * the object.
     */
    data class PackDetailObjectContextMenuOpen(
        val rowId: String,
        val objectId: ObjectId
    ) : UIEvent()

    data class PackDetailObjectContextMenuOptionChosen(
        val objectId: ObjectId, val menuOption: ObjectContextMenuOption, val inFavoritesSection: Boolean
    ) : UIEvent()

    /**
     * ActionIndex is a bare Int position. Its meaning depends entirely on whatever list of fix
     * actions the receiver holds.
     */
    data class PackDetailObjectIssueFixChosen(
        val objectId: ObjectId,
        val actionIndex: Int
    ) : UIEvent()

    data class PackListContextMenuOpen(
        val rowId: String,
        val packId: PackId,
    ) : UIEvent()

    data object ClosePackDetailObjectContextMenu : UIEvent()

    /**
     * Only objectId and offset are required. A null packId, a null bitmap and the default null
     * section are all valid values for this event.
     */
    data class ObjectDragged(
        val packId: PackId?,
        val objectId: ObjectId,
        val offset: Offset,
        val bitmap: Bitmap?,
        val section: LibrarySection? = null,
    ) : UIEvent()

    data class ImageDragged(
        val photo: Photo,
        val offset: Offset
    ) : UIEvent()

    data class ImageDropped(val drop: ImageDrop) : UIEvent()

    data class ImagesShowMoreTapped(val searchQuery: String) : UIEvent()
    data object ImagesDetailSearchCleared : UIEvent()

    /**
     * Also reports only the query length, using the same "querylength:" format as
     * ListSearchUpdated.
     */
    data class ImagesDetailSearchUpdated(val query: String) : UIEvent() {
        override fun toString() = "ImagesDetailSearchUpdated(querylength:${query.length})"
    }
    data object VerifyAgeTapped : UIEvent()
    data object TermsOfServiceTapped : UIEvent()
    data object PrivacyPolicyTapped : UIEvent()
    data object EnablePexelsTapped : UIEvent()
    data object ReviewPexelsTermsTapped : UIEvent()
    data object RetryAgeSignals : UIEvent()

    // Pack List Context Menu Actions
    data class PackListContextMenuOptionChosen(
        val packId: PackId,
        val menuOption: PackContextMenuOption,
        val isShared: Boolean? = null,
    ) : UIEvent()

    // Pack Detail Context Menu Actions
    data class PackDetailContextMenuOptionChosen(
        val option: PackContextMenuOption, val isShared: Boolean? = null
    ) : UIEvent()

    /**
     * Carries the ObjectId explicitly, unlike PackEditDeleteChosen, which names no pack.
     */
    data class ObjectEditDeleteChosen(val objectId: ObjectId) : UIEvent()
    data class PackAuthorTapped(val url: String) : UIEvent()

    data object RetryShare : UIEvent()
    data object RetryUnshare : UIEvent()

    data object ShowNamesInGridToggled : UIEvent()

    /**
     * IsShared is required and non-null here. In both context-menu option events, isShared is a
     * nullable Boolean that defaults to null.
     */
    data class PackEditDeleteChosen(val isShared: Boolean) : UIEvent()

    data object PackEditShareChosen : UIEvent()

    data object ShareSignInTapped : UIEvent()

    data class SharePackShareLinkTapped(val link: String, val packName: String) : UIEvent()

    data object ShareUnsharePackTapped : UIEvent()

    data object ShareTermsOfServiceTapped : UIEvent()

    data object SharePrivacyPolicyTapped : UIEvent()

    /**
     * Same length-only string form as the other search events, for example
     * "PackDetailSearchUpdated(querylength:0)" for an empty query.
     */
    data class PackDetailSearchUpdated(val query: String) : UIEvent() {
        override fun toString(): String = "PackDetailSearchUpdated(querylength:${query.length})"
    }
    data object PackDetailSearchCleared : UIEvent()

    data object BuyMonthly : UIEvent()

    data object BuyYearly : UIEvent()

    /**
     * Because packId defaults to null, BuyPackSelected() with no argument is valid, and it is
     * distinct in equality from any selection that carries a PackId.
     */
    data class BuyPackSelected(val packId: PackId? = null) : UIEvent()

    /**
     * Identifies the purchase by a String marketId rather than a PackId.
     */
    data class BuyPack(val marketId: String) : UIEvent()
}
