/*
 * Builds the Compose pieces for one pack in the objects library list: a title row, an optional
 * description, and a grid of search-result thumbnails for the pack's objects. Each user action
 * becomes a UIEvent passed to the caller's selectEvent lambda, so these composables never change
 * pack data themselves; favorite, menu-expanded and purchase state all come in as parameters. The
 * only local state is each grid cell's window position, which is added to drag offsets. Grid rows
 * and columns come from the item's search-result helpers, and a cell's index is its column plus
 * its row times gridColumns. A preview builds a sample pack and renders both the title and the
 * grid.
 */
package com.dalvavel.concepts.objects.compose.screen.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.objects.thumbnailCellSizeModifier
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.core.PurchaseStatus
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElementState
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackBadge
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.core.ui.library.PackPurchase
import com.dalvavel.concepts.objects.LibrarySection
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.ObjectsCellSearchResult
import com.dalvavel.concepts.objects.compose.component.PackContextButton
import com.dalvavel.concepts.objects.compose.component.PackPriceButton
import com.dalvavel.concepts.objects.compose.component.quickDrag
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.view.extensions.AppColors
import java.util.EnumSet
import com.dalvavel.concepts.common.R as CommonR

/**
 * Picks the filled or empty favorite drawable from isFavoritePack; it does not flip anything
 * itself, so the icon only changes once favoritePack leads the caller to recompose with a new
 * flag.
 */
@Composable
fun PackFavoriteButton(
        colors: AppColors,
        isFavoritePack: Boolean,
        favoritePack: () -> Unit,
        modifier: Modifier = Modifier
) {
    IconButton(
            onClick = favoritePack,
            modifier = modifier
    ) {
        Icon(
                painterResource(if (isFavoritePack)
                    R.drawable.object_favorite
                else
                    R.drawable.object_favorite_empty),
                null,
                modifier = Modifier.width(40.dp).height(40.dp),
                tint = Color(colors.foreground)
        )
    }
}

/**
 * Lays out the pack name with an optional lock icon and "new" label; weight(1f, fill = false) lets
 * a long name shrink to at most two lines without pushing those markers out of the row.
 */
@Composable
private fun PackName(
        item: ObjectPackListItem,
        colors: AppColors,
        isLocked: Boolean,
        modifier: Modifier
) {
    Row(modifier.fillMaxWidth()) {
        Text(
                item.name,
                Modifier.weight(1f, fill = false),
                color = Color(if (isLocked) colors.subdued else colors.foreground),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2
        )
        // A locked pack shows both a subdued name and a lock icon in the same subdued color.
        if (isLocked) {
            Icon(painterResource(R.drawable.object_locked),
                    null,
                    modifier = Modifier.width(32.dp).padding(0.dp).align(Alignment.CenterVertically),
                    tint = Color(colors.subdued))
        }
        // The label text is taken from resources and uppercased at runtime, so each locale's
        // string gets upper case.
        if (item.isNew()) {
            Text(
                    stringResource(R.string.object_pack_new).uppercase(),
                    Modifier.align(Alignment.CenterVertically).clipToBounds()
                            .padding(start = Sizes.contentPaddingSmall),
                    color = colorResource(CommonR.color.notification_highlight),
                    fontSize = 12.sp)
        }
    }
}

/**
 * The caller's modifier is applied to the outer Row and reused, with alignment chained on, for the
 * name, context button and price button. Anything the caller puts in it therefore reaches every
 * child as well.
 */
@Composable
private fun PackTitle(
        item: ObjectPackListItem,
        contextKey: String,
        colors: AppColors,
        purchaseInProgress: Boolean,
        contextMenuIsExpanded: Boolean,
        isLocked: Boolean,
        selectEvent: (UIEvent) -> Unit,
        modifier: Modifier
) {
    Row(
            modifier.padding(start = Sizes.contentPadding, end = Sizes.contentPadding).fillMaxWidth()
                    .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        PackName(item, colors, isLocked, modifier.align(Alignment.CenterVertically).weight(1f))

        // Favorite state is read from the item and the toggle is only reported as
        // PackFavoritedList with the pack id.
        PackFavoriteButton(colors, item.isFavorite(), { selectEvent(UIEvent.PackFavoritedList(item.packId)) },
                Modifier.align(Alignment.CenterVertically).height(40.dp))

        // The menu button appears only when the item has context menu options. Opening sends
        // contextKey so the caller can tell which list's menu is open. Whether it is drawn
        // expanded depends only on contextMenuIsExpanded. A chosen option is reported with the
        // pack's shared flag.
        item.packContextMenuOptions?.let { packContextMenuOptions ->
            PackContextButton(
                    { selectEvent(UIEvent.PackListContextMenuOpen(contextKey, item.packId)) },
                    { selectEvent(UIEvent.ClosePackListContextMenu) },
                    { option ->
                        selectEvent(UIEvent.PackListContextMenuOptionChosen(item.packId, option, item.isShared()))
                    },
                    contextMenuIsExpanded,
                    packContextMenuOptions,
                    colors,
                    Color(colors.foreground),
                    modifier.align(Alignment.CenterVertically).wrapContentHeight()
            )
        }

        // The price button is drawn only when the item has a buy button state; purchaseInProgress
        // is passed on to it unchanged.
        item.buyButtonState?.let {
            PackPriceButton({ selectEvent(UIEvent.BuyPackSelected(item.packId)) }, it, purchaseInProgress,
                    modifier.align(Alignment.CenterVertically).wrapContentHeight())
        }
    }
}

/**
 * Stacks the title row, the description when showDescription is set, and a fixed small spacer so
 * the next section keeps the same gap either way.
 */
@Composable
fun ObjectPacksListPackTitle(
        item: ObjectPackListItem,
        contextKey: String,
        colors: AppColors,
        purchaseInProgress: Boolean,
        contextMenuIsExpanded: Boolean,
        isLocked: Boolean,
        selectEvent: (UIEvent) -> Unit,
        modifier: Modifier = Modifier
) {
    Column {
        PackTitle(item = item, contextKey = contextKey, colors = colors, purchaseInProgress = purchaseInProgress,
                contextMenuIsExpanded = contextMenuIsExpanded, isLocked = isLocked, selectEvent = selectEvent,
                modifier = modifier)

        if (item.showDescription) {
            Text(
                    item.description,
                    modifier.padding(start = Sizes.contentPadding, top = Sizes.contentPaddingSmall,
                            end = Sizes.contentPadding, bottom = 0.dp),
                    color = Color(colors.subdued),
                    fontSize = 14.sp
            )
        }

        Spacer(Modifier.height(Sizes.contentPaddingSmall))
    }
}

@Composable
fun ObjectsInPackSearchResults(
        item: ObjectPackListItem,
        section: LibrarySection,
        colors: AppColors,
        selectEvent: (UIEvent) -> Unit,
        dragging: Boolean,
        draggedObjectId: String?,
        gridColumns: Int,
        modifier: Modifier = Modifier,
        thumbnailFromLongTap: Boolean = false
) {
    // A pack with zero objects gets the "no objects match" footer in place of the grid.
    if (item.objectsCount != 0) {
        Column(
                Modifier.padding(start = Sizes.contentPadding, end = Sizes.contentPadding, bottom = Sizes.contentPadding),
                verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // Row count comes from searchResultRows and each row's cell count from
            // searchResultColumnsForRow. For example, with gridColumns 3, rowIndex 1 and index 2
            // the cell reads objectIds[5].
            for (rowIndex in 0 until item.searchResultRows(gridColumns)) {
                // In long-tap thumbnail mode the row height is not fixed to Sizes.objectImage;
                // otherwise every row has that height.
                Row(
                        modifier.clip(RoundedCornerShape(Sizes.cornerRadius))
                                .then(if (thumbnailFromLongTap) Modifier else Modifier.height(Sizes.objectImage)),
                        horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall)
                ) {
                    val columnsInRow = item.searchResultColumnsForRow(rowIndex, gridColumns)
                    for (index in 0 until columnsInRow) {
                        val cellIndex = index + rowIndex * gridColumns

                        // Position of the cell in the window, added to drag offsets.
                        var origin by remember { mutableStateOf(Offset(0f, 0f)) }
                        val objectId = item.objectIds[cellIndex]
                        val asyncBitmap = item.objectThumbnailBitmap(cellIndex)
                        val objectState = item.objectState(cellIndex)

                        // With no drag in progress (draggedObjectId null), every cell may start
                        // one; during a drag only the cell whose id string matches stays
                        // draggable.
                        val objectMoveable = objectId.toString() == draggedObjectId || draggedObjectId == null
                        // A cell with no loaded state counts as not importable.
                        val canImport = objectState != null && objectState.canImport

                        // Only importable objects with a thumbnail can be tapped or dragged.
                        val dragModifier = if (canImport && asyncBitmap != null && objectMoveable) {
                            // Tapping sends ObjectTappedFromList, while drag offsets are reported
                            // only when dragging is true. onGloballyPositioned keeps origin
                            // current so the reported point is in window coordinates.
                            Modifier.quickDrag(
                                    ripple(),
                                    { selectEvent(UIEvent.ObjectTappedFromList(item.packId, objectId, section)) }
                            ) { offset ->
                                if (dragging) {
                                    // The offset is relative to the cell, so the origin is added:
                                    // a cell at (100, 200) dragged by (10, 5) reports (110, 205).
                                    // The bitmap is sent only once loaded, otherwise null.
                                    selectEvent(UIEvent.ObjectDragged(item.packId, objectId, offset + origin,
                                            (asyncBitmap as? AsyncBitmap.Loaded)?.bitmap, section))
                                }
                            }.onGloballyPositioned { origin = it.localToWindow(Offset.Zero) }
                        } else {
                            Modifier
                        }

                        // A cell without state is shown with an empty name and as not importable;
                        // the thumbnail is read again by index rather than reusing asyncBitmap.
                        ObjectsCellSearchResult(
                                objectId,
                                objectState?.name ?: "",
                                item.objectThumbnailBitmap(cellIndex),
                                colors,
                                objectState != null && objectState.canImport,
                                selectEvent,
                                0.dp,
                                dragModifier,
                                thumbnailCellSizeModifier(thumbnailFromLongTap, Sizes.objectCell)
                        )
                    }
                    // Each unused column of a short row gets a weight(1f) Spacer, but only in
                    // long-tap mode; otherwise the row just ends after its last cell.
                    for (index in columnsInRow until gridColumns) {
                        if (thumbnailFromLongTap) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
            // The "show more" button opens the full pack by sending PackSelected with the same
            // section.
            if (item.showShowMoreSearchResultsButton(gridColumns)) {
                SearchResultsShowMoreButton(colors,
                        selectAction = { selectEvent(UIEvent.PackSelected(item.packId, section)) })
            }
        }
    } else {
        SearchFooter(stringResource(R.string.search_no_objects_match), colors.subdued)
    }
}

/**
 * Makes the whole full-width box clickable while the centered text and arrow only wrap their own
 * size, so a tap anywhere across the row fires selectAction.
 */
@Composable
fun SearchResultsShowMoreButton(colors: AppColors, modifier: Modifier = Modifier, selectAction: () -> Unit) {
    Box(modifier.fillMaxWidth().clickable(onClick = selectAction)) {
        Row(
                Modifier.padding(Sizes.contentPaddingTiny)
                        .align(Alignment.Center)
                        .wrapContentWidth()
                        .wrapContentHeight()
        ) {
            Text(
                    stringResource(R.string.search_show_more),
                    color = Color(colors.foreground),
                    style = TextStyle(fontWeight = FontWeight.Bold)
            )
            // The 0.5.dp top padding nudges the arrow down relative to the bold text.
            Icon(
                    painterResource(R.drawable.ic_next),
                    null,
                    modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = Sizes.contentPaddingTiny, top = 0.5.dp),
                    tint = Color(colors.foreground)
            )
        }
    }
}

/**
 * Renders the title and search grid with sample data: a pack with seven object ids, an unpurchased
 * purchase with an empty string, the New badge and four pack actions.
 */
@Composable
fun Previews() {
    val colors = appColorsDark()

    val objectIds = (1L..7L).map { ObjectId(it) }
    val basicPackListItem = PackListItem(
            PackId(1L),
            CanvasLibraryPackListElementState.Loaded(
                    "Pack",
                    "Shapes of all descriptions",
                    false,
                    false,
                    false,
                    PackPurchase(PurchaseStatus.Unpurchased, ""),
                    PackBadge.New,
                    EnumSet.of(PackAction.View, PackAction.Edit, PackAction.Share, PackAction.Delete)),
            objectIds)

    // Object states are assigned after the PackListItem is built and before fromPackListItem.
    // Every object gets a Loaded state with all its boolean flags true, no strings and no flags.
    basicPackListItem.objectStates = objectIds.associateWith { id ->
        CanvasLibraryObjectElementState.Loaded(
                "$id name", true, true, true, true, true,
                arrayOf<String>(),
                EnumSet.noneOf(Flag::class.java),
                null)
    }

    // Empty IAP results give the conversion no purchase data to draw on.
    val basicPackItem = ObjectPackListItem.fromPackListItem(basicPackListItem, IAPResults.empty(), colors)

    Column {
        Text("Pack Title:", Modifier.padding(start = Sizes.contentPaddingSmall), Color.White)
        // isLocked is true here, so the preview shows the lock icon and subdued name.
        ObjectPacksListPackTitle(item = basicPackItem, contextKey = "1", colors = colors, purchaseInProgress = false,
                contextMenuIsExpanded = false, isLocked = true, selectEvent = {})
        Spacer(Modifier.height(Sizes.contentPadding))
        Text("Search Results:", Modifier.padding(start = Sizes.contentPaddingSmall), Color.White)
        Spacer(Modifier.height(Sizes.contentPaddingSmall))
        // With dragging true and no dragged id, every importable cell that has a thumbnail gets
        // the drag modifier in the preview; seven objects at three columns leave the last row
        // short.
        ObjectsInPackSearchResults(
                item = basicPackItem,
                section = LibrarySection.Market,
                colors = colors,
                selectEvent = {},
                dragging = true,
                draggedObjectId = null,
                gridColumns = 3,
        )
    }
}
