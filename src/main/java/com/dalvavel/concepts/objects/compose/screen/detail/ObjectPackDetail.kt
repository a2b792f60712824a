/*
 * Pack detail screen of the objects library: one grid over ObjectPackDetailState.items (title,
 * credits, search and names toggle, favourites, objects, add-object button). Every action goes out
 * as a UIEvent; the objects on screen are reported so the view model loads only their thumbnails.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.quickDrag
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.objects.compose.model.PackPurchaseButton
import com.dalvavel.concepts.objects.data.VisibleObjectIds
import com.dalvavel.concepts.objects.domain.model.details.AddObjectButtonState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Shows the opened pack; nothing is drawn while there is no state. searchQuery is the text of the
 * pack search field.
 */
@Composable
fun ObjectPackDetail(
    searchQuery: String,
    onUiEvent: (UIEvent) -> Unit,
    visibleObjects: (LazyGridState) -> VisibleObjectIds,
    onVisibleObjects: (VisibleObjectIds) -> Unit,
    colors: AppColors,
    state: ObjectPackDetailState?,
    gridState: LazyGridState,
    overlay: ObjectPackOverlayState,
) {
    // Returning here also skips the LaunchedEffect below, so no visible-object reports are made
    // while state is null. When state comes back, a fresh effect starts.
    if (state == null) return

    // Objects on screen, reported again whenever the visible cells or the items change.
    LaunchedEffect(gridState, state.items) {
        // snapshotFlow runs visibleObjects again whenever grid state it reads changes, such as on
        // scrolling, and distinctUntilChanged passes on only values unequal to the previous one. A
        // change of state.items restarts the effect, so the current set is reported once more even
        // if it equals the last report.
        snapshotFlow { visibleObjects(gridState) }
            .distinctUntilChanged()
            .collect { onVisibleObjects(it) }
    }

    // GridCells.Fixed rejects a count below 1, so a maxColumns of 0 or less is raised to one
    // column. For example, -2 becomes 1, while 4 stays 4.
    val columns = overlay.maxColumns.coerceAtLeast(1)
    // The warning banner, when present, sits above the grid and does not scroll with it.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color(colors.background))
    ) {
        // Shown whenever warning is non-null, so even an empty string gives a padded banner in the
        // secondary colour.
        state.warning?.let { warning ->
            Text(
                text = warning,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(colors.secondary))
                    .padding(Sizes.contentPadding),
                color = Color(colors.warning),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // With fillWidth the columns share the width equally; otherwise the same count goes to
        // StartAlignCells. thumbnailGap spaces the cells both across and down.
        LazyVerticalGrid(
            columns = if (overlay.fillWidth) GridCells.Fixed(columns) else StartAlignCells(columns),
            state = gridState,
            contentPadding = PaddingValues(Sizes.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(overlay.thumbnailGap),
            verticalArrangement = Arrangement.spacedBy(overlay.thumbnailGap),
        ) {
            // viewId is the lazy key, so it must be unique across items or the grid throws. It
            // also lets a cell keep its remembered state, such as the drag origin, when items
            // move. Only objects take one cell and every other item spans the full line, so with 4
            // columns a Title takes all 4 and the next object starts a new row.
            items(
                state.items,
                key = { it.viewId },
                span = { item ->
                    if (item is ObjectPackDetailsItem.Object) GridItemSpan(1) else GridItemSpan(maxLineSpan)
                },
            ) { item ->
                when (item) {
                    is ObjectPackDetailsItem.Title -> DetailTitle(item, colors, onUiEvent)
                    is ObjectPackDetailsItem.Credits -> DetailCredits(item, colors, onUiEvent)
                    is ObjectPackDetailsItem.SearchAndViewToggle -> DetailSearch(searchQuery, item, colors, onUiEvent)
                    ObjectPackDetailsItem.FavoritesHeading -> Text(
                        text = stringResource(R.string.objects_favorites),
                        color = Color(colors.foreground),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Break only adds vertical space, but because it spans the full width it ends
                    // the current row, and the objects after it start at the left.
                    ObjectPackDetailsItem.Break -> Spacer(Modifier.height(Sizes.contentPadding))
                    is ObjectPackDetailsItem.Object -> DetailObject(item, state, colors, overlay, onUiEvent)
                    is ObjectPackDetailsItem.AddObject -> DetailAddObject(item.state, colors, onUiEvent)
                }
            }
        }
    }
}

/**
 * Header of the pack: the name with the favourite and overflow buttons, then an optional
 * description and buy button, all stacked at full width.
 */
@Composable
private fun DetailTitle(item: ObjectPackDetailsItem.Title, colors: AppColors, onUiEvent: (UIEvent) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the name take whatever width the icon buttons leave. It wraps to two
            // lines and then ends in an ellipsis.
            Text(
                text = item.packName,
                modifier = Modifier.weight(1f),
                color = Color(colors.foreground),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The event carries no pack id and no new value. The heart changes only when a new
            // Title arrives with a different isFavourite.
            IconButton(onClick = { onUiEvent(UIEvent.PackFavoritedView) }) {
                Icon(
                    imageVector = if (item.isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                    tint = Color(colors.foreground),
                )
            }
            // The overflow button and its menu exist only when contextMenuItems is non-null, and
            // the Box anchors the menu to the button.
            item.contextMenuItems?.let { options ->
                Box {
                    IconButton(onClick = { onUiEvent(UIEvent.OpenPackDetailContextMenu) }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Color(colors.foreground))
                    }
                    // Open and closed come only from item.contextMenuOpen. Tapping the button and
                    // dismissing the menu send events, and choosing an option sends only the
                    // choice, so the menu stays open until the state says otherwise.
                    DropdownMenu(
                        expanded = item.contextMenuOpen,
                        onDismissRequest = { onUiEvent(UIEvent.ClosePackDetailContextMenu) },
                    ) {
                        options.visibleOptions.forEach { option ->
                            DropdownMenuItem(onClick = {
                                onUiEvent(UIEvent.PackDetailContextMenuOptionChosen(option, item.isShared))
                            }) {
                                // Warning options use the danger colour, and Color.Unspecified
                                // leaves the others to the menu's default text colour.
                                Text(
                                    text = stringResource(option.stringResId),
                                    color = if (option.isWarning) Color(colors.danger) else Color.Unspecified,
                                )
                            }
                        }
                    }
                }
            }
        }
        // An empty description draws nothing, not even a blank line.
        if (item.packDescription.isNotEmpty()) {
            Text(text = item.packDescription, color = Color(colors.subdued), fontSize = 14.sp)
        }
        // The buy button needs a non-null buyButtonState with showAsButton true. A null
        // backgroundColor falls back to colors.buy, while the foreground colour is always taken
        // from the state.
        item.buyButtonState?.takeIf { it.showAsButton }?.let { buyButton ->
            Button(
                onClick = { onUiEvent(UIEvent.BuyPackSelected()) },
                modifier = Modifier.padding(top = Sizes.contentPaddingSmall),
                enabled = buyButton.enabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(buyButton.buttonColors.backgroundColor ?: colors.buy),
                    contentColor = Color(buyButton.buttonColors.foregroundColor),
                ),
            ) {
                // The label is the price only for PackPurchaseButton.ToPurchase; any other kind,
                // or a null price, leaves the button with an empty label.
                Text((buyButton.packPurchaseButton as? PackPurchaseButton.ToPurchase)?.price.orEmpty())
            }
        }
    }
}

@Composable
private fun DetailCredits(item: ObjectPackDetailsItem.Credits, colors: AppColors, onUiEvent: (UIEvent) -> Unit) {
    // Held in a local so that the null check below smart-casts it for the event. Without a URL the
    // credits are plain subdued text and taps do nothing; with one, they take the highlight colour
    // and report PackAuthorTapped.
    val url = item.creditsUrl
    Text(
        text = item.credits,
        modifier = if (url != null) Modifier.clickable { onUiEvent(UIEvent.PackAuthorTapped(url)) } else Modifier,
        color = if (url != null) Color(colors.inputHighlight) else Color(colors.subdued),
        fontSize = 14.sp,
    )
}

@Composable
private fun DetailSearch(
    searchQuery: String,
    item: ObjectPackDetailsItem.SearchAndViewToggle,
    colors: AppColors,
    onUiEvent: (UIEvent) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The field is controlled by searchQuery: typed text appears only once the caller passes
        // back the query updated from PackDetailSearchUpdated. Until then the field keeps showing
        // the old value.
        TextField(
            value = searchQuery,
            onValueChange = { onUiEvent(UIEvent.PackDetailSearchUpdated(it)) },
            modifier = Modifier.weight(1f),
            singleLine = true,
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = Color(colors.subdued)) },
            trailingIcon = if (searchQuery.isNotEmpty()) {
                {
                    // The clear button is offered only while the query is non-empty; otherwise the
                    // trailing slot is null and disappears altogether.
                    IconButton(onClick = { onUiEvent(UIEvent.PackDetailSearchCleared) }) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color(colors.subdued))
                    }
                }
            } else {
                null
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color(colors.foreground),
                backgroundColor = Color(colors.secondary),
            ),
        )
        // Names under the thumbnails on or off; the toggle is drawn subdued while names are hidden.
        IconButton(
            onClick = { onUiEvent(UIEvent.ShowNamesInGridToggled) },
            modifier = Modifier.alpha(if (item.namesVisibleInGrid) 1f else 0.5f),
        ) {
            Icon(Icons.Filled.List, contentDescription = null, tint = Color(colors.foreground))
        }
    }
}

/**
 * One object tile: a square thumbnail with a favourite button and a context menu, then the
 * optional name and issue texts below it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DetailObject(
    item: ObjectPackDetailsItem.Object,
    state: ObjectPackDetailState,
    colors: AppColors,
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
) {
    // Only an explicit false from isImportable blocks import, so null counts as importable, and
    // allowObjectDrags false turns taps and drags off for every tile. For example, isImportable
    // null with allowObjectDrags true gives importable.
    val importable = item.isImportable != false && overlay.allowObjectDrags
    // Looked up by viewId on each composition. Whether the list is empty decides whether this
    // tile's menu is shown.
    val menuItems = state.getContextMenuItems(item.viewId)
    // Position of the cell in the window, added to the drag's start (local to the cell). While one
    // object is dragged, the others take no drag.
    var origin by remember { mutableStateOf(Offset(0f, 0f)) }
    // draggedItemId is compared with the string form of objectId. Null means no drag is under way,
    // so any importable tile may start one.
    val draggable = importable && (state.draggedItemId == null || state.draggedItemId == item.objectId.toString())
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // When draggable, quickDrag reports the drag start local to the tile, and
        // onGloballyPositioned keeps origin at the tile's window position; their sum is the window
        // point sent with ObjectDragged. For example, a tile at (100, 300) with a start at (20,
        // 15) reports (120, 315). The loaded bitmap is sent along, or null if it is not loaded.
        Box(
            Modifier
                .aspectRatio(1f)
                .background(Color(colors.secondary))
                .alpha(if (item.isLocked == true) 0.5f else 1f)
                .combinedClickable(
                    onClick = { if (importable) onUiEvent(UIEvent.ObjectTappedFromPack(item.objectId)) },
                    onLongClick = {
                        if (item.isEditable == true) {
                            // A long press opens the object menu only when isEditable is exactly
                            // true. viewId is the key that getContextMenuItems is read with above.
                            onUiEvent(UIEvent.PackDetailObjectContextMenuOpen(item.viewId, item.objectId))
                        }
                    },
                )
                .then(if (draggable) Modifier.quickDrag(ripple(), { onUiEvent(UIEvent.ObjectTappedFromPack(item.objectId)) }) { offset ->
                    onUiEvent(UIEvent.ObjectDragged(null, item.objectId, offset + origin,
                        (item.bitmap as? AsyncBitmap.Loaded)?.bitmap))
                }.onGloballyPositioned { origin = it.localToWindow(Offset.Zero) } else Modifier),
            contentAlignment = Alignment.Center,
        ) {
            (item.bitmap as? AsyncBitmap.Loaded)?.let { loaded ->
                Image(
                    bitmap = loaded.bitmap.asImageBitmap(),
                    contentDescription = item.objectName,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // The heart reflects item.isFavorite. A tap sends ObjectFavorited, and the icon
            // changes only when new state arrives.
            IconButton(
                onClick = { onUiEvent(UIEvent.ObjectFavorited(item.objectId)) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(Sizes.contentPadding * 2),
            ) {
                Icon(
                    imageVector = if (item.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                    tint = Color(colors.foreground),
                )
            }
            // Anchored inside the tile and shown while menuItems is non-empty. Dismissing only
            // asks for the close, so the menu stays visible until the items come back empty.
            DropdownMenu(
                expanded = menuItems.isNotEmpty(),
                onDismissRequest = { onUiEvent(UIEvent.ClosePackDetailObjectContextMenu) },
            ) {
                // Each choice reports item.inFavorites along with the option. Items with enabled
                // false are drawn but take no click.
                menuItems.forEach { menuItem ->
                    DropdownMenuItem(
                        onClick = {
                            onUiEvent(
                                UIEvent.PackDetailObjectContextMenuOptionChosen(item.objectId, menuItem.option, item.inFavorites)
                            )
                        },
                        enabled = menuItem.enabled,
                    ) {
                        Text(
                            text = stringResource(menuItem.option.stringResId),
                            color = if (menuItem.option.isWarning) Color(colors.danger) else Color.Unspecified,
                        )
                    }
                }
            }
        }
        // Names are shown for all tiles at once, from the pack-wide showNamesInGrid flag, and are
        // cut to one line.
        if (state.showNamesInGrid) {
            Text(
                text = item.objectName,
                color = Color(colors.foreground),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // With issues, the label shows in the warning colour, and each action becomes a tappable
        // text that reports its position in issues.actions. Tapping the second action sends index
        // 1.
        item.issues?.let { issues ->
            Text(
                text = issues.label,
                color = Color(colors.warning),
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            issues.actions.forEachIndexed { index, action ->
                Text(
                    text = action,
                    modifier = Modifier.clickable {
                        onUiEvent(UIEvent.PackDetailObjectIssueFixChosen(item.objectId, index))
                    },
                    color = Color(colors.inputHighlight),
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * Disabled greys the button out, and Highlighted swaps the secondary background for
 * inputHighlight. Every other state is enabled with the secondary background.
 */
@Composable
private fun DetailAddObject(state: AddObjectButtonState, colors: AppColors, onUiEvent: (UIEvent) -> Unit) {
    Button(
        onClick = { onUiEvent(UIEvent.AddObjectToPack) },
        modifier = Modifier.fillMaxWidth(),
        enabled = state != AddObjectButtonState.Disabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (state == AddObjectButtonState.Highlighted) Color(colors.inputHighlight) else Color(colors.secondary),
            contentColor = Color(colors.foreground),
        ),
    ) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}
