/*
 * Builds the detail screen for an images pack as a scrolling grid of photo thumbnails and a search
 * field, with a back button, an optional offline banner and a title and description above the
 * grid. ImagesDetail reads ImagesPackDetailState and reports taps, drags, search edits and back
 * navigation upward only through the uiEvent callback. It watches the shared LazyGridState to call
 * scrolledToBottom when the last item comes into view. columnSpan decides how wide each grid item
 * is, and ImagesPackSearch wraps the shared SearchField for the search row.
 */
package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.IdePreviews
import com.dalvavel.concepts.common.compose.alphaFloat
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.ImagesPackViewState
import com.dalvavel.concepts.objects.TextFieldValue
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.NoNetworkBanner
import com.dalvavel.concepts.objects.compose.component.ObjectsBackButton
import com.dalvavel.concepts.objects.compose.component.SearchField
import com.dalvavel.concepts.objects.compose.component.StartAlignCells
import com.dalvavel.concepts.objects.compose.component.previewOverlayState
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailItem
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailState
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.objects.R

@Composable
internal fun ImagesDetail(
    state: ImagesPackDetailState,
    uiEvent: (UIEvent) -> Unit,
    colors: AppColors,
    lazyGridState: LazyGridState,
    overlayState: ObjectPackOverlayState,
    scrolledToBottom: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same requester survives recomposition and stays attached to the search
    // field even when that item is recycled by the grid.
    val searchFocusRequester = remember { FocusRequester() }
    // Wrapped in derivedStateOf so recomposition and the effect below react only when the boolean
    // flips, not on every scroll frame that changes layoutInfo.
    val reachedBottom: Boolean by remember {
        derivedStateOf {
            val lastVisibleItem = lazyGridState.layoutInfo.visibleItemsInfo.lastOrNull()
            // True only when the last visible index is the final index and is not 0: with 10 items
            // and index 9 visible it is true; with a single item (index 0) it stays false; with
            // nothing visible the null index makes the second check false.
            lastVisibleItem?.index != 0 &&
                lastVisibleItem?.index == lazyGridState.layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on reachedBottom, so the block runs once per flip and not while the user stays at the
    // bottom; a later change to noNetwork alone does not rerun it.
    LaunchedEffect(reachedBottom) {
        // Loading more is suppressed while offline, even if the bottom is reached.
        if (reachedBottom && state.noNetwork.not()) {
            scrolledToBottom()
        }
    }
    // Root position of this panel; drag offsets are reported relative to it
    var position by remember { mutableStateOf(Offset(0f, 0f)) }
    // The panel's root offset is captured here on every layout so drag offsets below can be
    // shifted by it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned { position = it.localToRoot(Offset.Zero) }
    ) {
        ObjectsBackButton(colors) { uiEvent(UIEvent.NavigateBack) }
        // The banner is inserted above the title only while offline, pushing the rest of the
        // content down.
        if (state.noNetwork) {
            NoNetworkBanner(
                colors,
                Modifier.padding(bottom = Sizes.contentPaddingSmall)
            )
        }
        Text(
            text = stringResource(R.string.objects_images),
            color = Color(colors.foreground),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = Sizes.contentPadding, end = Sizes.contentPadding)
        )
        Text(
            text = stringResource(R.string.images_description),
            color = Color(colors.subdued),
            fontSize = 14.sp,
            modifier = Modifier.padding(
                start = Sizes.contentPadding,
                top = Sizes.contentPaddingTiny,
                end = Sizes.contentPadding,
                bottom = Sizes.contentPaddingSmall
            )
        )
        // Column count and fill behaviour come from the overlay state, so the same screen adapts
        // to different overlay widths.
        val cells = StartAlignCells(overlayState.maxColumns, overlayState.fillWidth)
        // While offline the grid is drawn through alphaFloat of the network flag, and cells and
        // search are also passed a disabled flag.
        LazyVerticalGrid(
            columns = cells,
            modifier = Modifier
                .padding(start = Sizes.contentPadding, end = Sizes.contentPadding)
                .alpha(alphaFloat(state.noNetwork.not())),
            state = lazyGridState,
            contentPadding = PaddingValues(bottom = Sizes.contentPaddingSmall),
            verticalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall),
            horizontalArrangement = Arrangement.spacedBy(overlayState.thumbnailGap)
        ) {
            // Photo keys are built from the list index, so a photo's key follows its position
            // rather than its identity; the search field has one fixed key.
            itemsIndexed(
                items = state.items,
                key = { index, item ->
                    when (item) {
                        is ImagesPackDetailItem.ImagesPackPhoto -> {
                            "photo$index"
                        }

                        is ImagesPackDetailItem.SearchTextField -> {
                            "searchField"
                        }
                    }
                },
                span = { _, item -> columnSpan(item, overlayState.maxColumns) }
            ) { _, item ->
                when (item) {
                    is ImagesPackDetailItem.ImagesPackPhoto -> {
                        // The photo id is turned into a string for the tap event, along with the
                        // large, website and username fields, while the thumbnail loads smallUrl.
                        ImagesResultCell(
                            colors,
                            item.photo.smallUrl,
                            state.noNetwork.not(),
                            onTap = {
                                uiEvent(
                                    UIEvent.ImageResultTapped(
                                        item.photo.id.toString(),
                                        item.photo.largeUrl,
                                        item.photo.websiteUrl,
                                        item.photo.username
                                    )
                                )
                            },
                            onDrag = if (overlayState.allowObjectDrags) {
                                { offset ->
                                    uiEvent(
                                        UIEvent.ImageDragged(
                                            item.photo,
                                            offset - position
                                        )
                                    )
                                }
                            } else null,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .aspectRatio(1f)
                        )
                    }

                    is ImagesPackDetailItem.SearchTextField -> {
                        // The query shown comes from the pack's stored search value, so each edit
                        // goes out as an event and returns through new state rather than being
                        // held locally.
                        ImagesPackSearch(
                            query = state.pack.searchQuery.value,
                            colors = colors,
                            enabled = state.noNetwork.not(),
                            onQueryChanged = {
                                uiEvent(UIEvent.ImagesDetailSearchUpdated(it))
                            },
                            onClear = {
                                uiEvent(UIEvent.ImagesDetailSearchCleared)
                            },
                            focusRequester = searchFocusRequester
                        )
                    }
                }
            }
        }
    }
}

/**
 * IDE preview rendering the screen with dark colours, empty item lists, a fresh grid scrolled to
 * the top and no-op callbacks.
 */
@Composable
@IdePreviews
internal fun ImagesDetailsPreview() {
    val colors = appColorsDark()
    val state = ImagesPackDetailState(
        ImagesPackViewState(0, TextFieldValue("", false)),
        emptyList(),
        emptyList(),
        true
    )
    ImagesDetail(
        state = state,
        uiEvent = { },
        colors = colors,
        lazyGridState = LazyGridState(0, 0),
        overlayState = previewOverlayState(colors, true),
        scrolledToBottom = { }
    )
}

/**
 * Lays out the search field in a full-width row. The row is vertically centred, and the field
 * takes all remaining width through weight(1f).
 */
@Composable
internal fun ImagesPackSearch(
    query: String,
    colors: AppColors,
    enabled: Boolean,
    onQueryChanged: (String) -> Unit,
    onClear: () -> Unit,
    focusRequester: FocusRequester
) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SearchField(
            query,
            colors,
            enabled,
            Modifier.weight(1f),
            onQueryChanged,
            onClear,
            null,
            focusRequester
        )
    }
}

/**
 * Gives the search field a span of the count passed in, which ImagesDetail sets to the overlay's
 * maxColumns so it fills a whole row, and gives each photo one cell. With maxColumns 4 the search
 * row spans 4 and photos sit four to a row. The when is exhaustive over the two item types, so a
 * new item type must be added here and in the grid's key and content blocks.
 */
internal fun columnSpan(
    item: ImagesPackDetailItem,
    columnSpan: Int
): GridItemSpan = when (item) {
    is ImagesPackDetailItem.SearchTextField -> {
        GridItemSpan(columnSpan)
    }
    is ImagesPackDetailItem.ImagesPackPhoto -> {
        GridItemSpan(1)
    }
}
