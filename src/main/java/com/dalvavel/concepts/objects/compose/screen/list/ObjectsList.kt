/*
 * Draws the objects library panel as one Compose tree: optional purchase and no-network banners, a
 * section filter and a search field on top, then a lazy list that renders each prepared row by its
 * type. ObjectsCollapsableList holds no data of its own; it reads the rows and flags from
 * ObjectPacksListState and ObjectPackOverlayState and turns every tap into a UIEvent sent through
 * uiEvent. It reports which packs are on screen through computeVisiblePacks and
 * visibleItemsChanged. It scrolls to the top on request, then calls clearScrollToItem so the flag
 * can fire again. A preview builds the panel with two sample market packs and no-op callbacks.
 */
package com.dalvavel.concepts.objects.compose.screen.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.objects.ObjectsInPackPreview
import com.dalvavel.concepts.common.compose.previewIAPResults
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.core.PurchaseStatus
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElementState
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackBadge
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.core.ui.library.PackPurchase
import com.dalvavel.concepts.objects.LibrarySection
import com.dalvavel.concepts.objects.ObjectPacksListState
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.SectionFilters
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.FreeSamplesBanner
import com.dalvavel.concepts.objects.compose.component.NoNetworkBanner
import com.dalvavel.concepts.objects.compose.component.PackPurchaseCompletedBanner
import com.dalvavel.concepts.objects.compose.component.PacksLockedBanner
import com.dalvavel.concepts.objects.compose.component.SignInBanner
import com.dalvavel.concepts.objects.compose.model.Banners
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.objects.compose.screen.create.ObjectsMyPacksTapToCreate
import com.dalvavel.concepts.objects.compose.screen.create.SharedWithMeAcceptedNoPacks
import com.dalvavel.concepts.objects.compose.screen.images.ImagesCompactContent
import com.dalvavel.concepts.objects.compose.screen.images.ImagesMode
import com.dalvavel.concepts.objects.compose.screen.images.ImagesSearchResults
import com.dalvavel.concepts.objects.compose.screen.images.ImagesSection
import com.dalvavel.concepts.objects.compose.screen.images.ImagesTermsSection
import com.dalvavel.concepts.objects.compose.screen.images.VerifyAgeSection
import com.dalvavel.concepts.objects.data.VisiblePackIds
import com.dalvavel.concepts.objects.domain.model.list.ObjectListItem
import com.dalvavel.concepts.objects.domain.model.list.ListItemsKt.viewId
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.view.extensions.AppColors
import java.util.EnumSet

/**
 * Stateless apart from the focus requester and derived state it remembers; every change goes out
 * as a UIEvent or through the given callbacks, and the caller must feed back new state for
 * anything to change on screen.
 */
@Composable
fun ObjectsCollapsableList(
    packsListState: ObjectPacksListState,
    lazyListState: LazyListState,
    uiEvent: (UIEvent) -> Unit,
    searchQuery: String,
    computeVisiblePacks: (LazyListState) -> VisiblePackIds?,
    visibleItemsChanged: (VisiblePackIds?) -> Unit,
    clearScrollToItem: () -> Unit,
    overlayState: ObjectPackOverlayState,
    modifier: Modifier = Modifier
) {
    // One palette taken from the overlay state is handed to every banner, header and row below, so
    // a colour change in the overlay restyles the whole panel at once.
    val colors = overlayState.colors
    // Remembered so the same requester outlives recompositions; it is shared between the search
    // field and the images section's search tap, which moves focus into that field.
    val searchFocusRequester = remember { FocusRequester() }
    // derivedStateOf re-runs computeVisiblePacks whenever snapshot state it reads changes, such as
    // scroll position. remember has no keys, so the lambda and list state captured on first
    // composition are kept for the life of this composable.
    val visiblePacks by remember { derivedStateOf { computeVisiblePacks(lazyListState) } }

    // Keyed on the derived value, so the effect restarts and calls visibleItemsChanged only when
    // the visible set differs by equals, not on every scroll frame that leaves it the same; a null
    // result is reported too.
    LaunchedEffect(visiblePacks) {
        visibleItemsChanged(visiblePacks)
    }

    // The key flips false to true on a request. After scrolling to index 0, clearScrollToItem lets
    // the caller reset the flag to false. Without that reset, a second request would leave the key
    // at true, and the effect would not run again.
    LaunchedEffect(overlayState.scrollToTop) {
        if (overlayState.scrollToTop) {
            lazyListState.scrollToItem(0)
            clearScrollToItem()
        }
    }

    // Banners, filter and search sit in a plain Column above the LazyColumn, so they stay fixed
    // while only the rows scroll.
    Column(modifier = modifier.fillMaxWidth()) {
        // Shown only when the overlay carries a non-null value, which is passed straight to the
        // banner.
        overlayState.showPurchasedBanner?.let {
            PackPurchaseCompletedBanner(it, colors)
        }
        if (overlayState.noNetwork) {
            NoNetworkBanner(colors)
        }

        // The filter reads its state from the list state and reports selections through uiEvent;
        // it has no local state here.
        ObjectPacksFilter(packsListState.filtersState, colors, uiEvent)
        // Gets the shared focus requester so the images section header can focus this field from
        // inside the list.
        ObjectPacksListSearch(searchQuery, colors, uiEvent, searchFocusRequester)

        // Until the list state reports itself initialised, only the banners, filter and search
        // field are drawn and no rows are composed.
        if (packsListState.isInitialised) {
            // Uses the caller's LazyListState, so the visible-pack calculation and the
            // scroll-to-top effect see the same scroll position as this list.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState
            ) {
                // Rows are keyed by viewId, so Compose keeps each row's state and the scroll
                // anchor tied to the same item when rows are inserted, removed or reordered.
                // LazyColumn requires these keys to be unique among the rows.
                items(packsListState.rows, key = { viewId(it) }) { item ->
                    when (item) {
                        // region My Packs Banners and Section Header
                        is ObjectListItem.MyPacksSignInBanner -> SignInBanner(
                            stringResource(
                                com.dalvavel.concepts.common.R.string.signin_banner_text,
                                stringResource(com.dalvavel.concepts.common.R.string.signin_banner_text_highlight)
                            ),
                            colors
                        ) { uiEvent(UIEvent.SignInTapped) }

                        is ObjectListItem.SharedWithMeSignInBanner -> SignInBanner(
                            stringResource(
                                com.dalvavel.concepts.common.R.string.signin_shared_with_me_banner_text,
                                stringResource(com.dalvavel.concepts.common.R.string.signin_shared_with_me_banner_text_highlight)
                            ),
                            colors
                        ) { uiEvent(UIEvent.SignInTapped) }

                        is ObjectListItem.SharedWithMeNoAcceptedPacks -> SharedWithMeAcceptedNoPacks(colors, Modifier)

                        is ObjectListItem.ObjectMyPacksSection -> {
                            // Built before the call so the section gets a callback only when the
                            // row allows it; when expandEnabled is false, null is passed instead.
                            val onExpandClick: () -> Unit = { uiEvent(UIEvent.MyPacksSectionVisibilityToggled) }
                            // Passed only when createEnabled is true; My Packs is the only header
                            // here given a create callback.
                            val onCreateClick: () -> Unit = { uiEvent(UIEvent.CreatePackTapped) }
                            // Arguments are positional: title, icon, colors, expand callback, a
                            // flag, create callback and modifier. The flag is true only for this
                            // My Packs header; each other call to ObjectsSection passes false.
                            ObjectsSection(
                                R.string.objects_my_packs,
                                item.icon,
                                colors,
                                if (item.expandEnabled) onExpandClick else null,
                                true,
                                if (item.createEnabled) onCreateClick else null,
                                Modifier
                            )
                        }

                        is ObjectListItem.ObjectSharedWithMeSection -> {
                            // Same pattern as My Packs, but with its own toggle event and no
                            // create callback.
                            val onExpandClick: () -> Unit = { uiEvent(UIEvent.SharedWithMePacksSectionVisibilityToggled) }
                            ObjectsSection(
                                R.string.objects_shared_with_me,
                                item.icon,
                                colors,
                                if (item.expandEnabled) onExpandClick else null,
                                false,
                                null,
                                Modifier
                            )
                        }

                        is ObjectListItem.ObjectMyPacksLockedBanner -> PacksLockedBanner(
                            item.messageResId,
                            colors,
                            uiEvent = uiEvent
                        )

                        is ObjectListItem.SharedWithMeLockedBanner -> PacksLockedBanner(
                            item.messageResId,
                            colors,
                            uiEvent = uiEvent
                        )

                        is ObjectListItem.ObjectMyPacksTapToCreate -> ObjectsMyPacksTapToCreate(colors, Modifier)

                        // endregion

                        // region Market Packs Section Header
                        is ObjectListItem.ObjectMarketSection -> {
                            // Market header: expansion goes through
                            // MarketSectionVisibilityToggled, and there is no create action.
                            val onExpandClick: () -> Unit = { uiEvent(UIEvent.MarketSectionVisibilityToggled) }
                            ObjectsSection(
                                R.string.objects_market,
                                item.icon,
                                colors,
                                if (item.expandEnabled) onExpandClick else null,
                                false,
                                null,
                                Modifier
                            )
                        }

                        is ObjectListItem.ObjectMarketFreeSamplesBanner -> FreeSamplesBanner(
                            colors,
                            item.freeSamplesState,
                            uiEvent = uiEvent
                        )

                        // endregion

                        // region Favorites Section Header
                        is ObjectListItem.ObjectFavoritesSection -> {
                            // Favorites header: same shape as the Market header, with its own
                            // toggle event.
                            val onExpandClick: () -> Unit = { uiEvent(UIEvent.FavoritesSectionVisibilityToggled) }
                            ObjectsSection(
                                R.string.objects_favorites,
                                item.icon,
                                colors,
                                if (item.expandEnabled) onExpandClick else null,
                                false,
                                null,
                                Modifier
                            )
                        }

                        is ObjectListItem.ObjectFavoritesEmpty -> ObjectsFavoritesEmptyMessage(colors)
                        // endregion

                        // Region Images
                        is ObjectListItem.ImagesSection -> {
                            // Sends the event first, then moves keyboard focus to the search field
                            // above the list through the shared requester, so a tap in the images
                            // header starts typing in the top search box.
                            val onSearchTapped: () -> Unit = {
                                uiEvent(UIEvent.ImagesSearchTapped)
                                searchFocusRequester.requestFocus()
                            }
                            // Unlike the section headers above, ImagesSection takes the search
                            // callback and the expand callback as separate arguments.
                            val onExpandClick: () -> Unit = { uiEvent(UIEvent.ImagesSectionVisibilityToggled) }
                            // The condition is written negated, but the rule matches the other
                            // headers: the expand callback is null when expandEnabled is false.
                            ImagesSection(
                                item.icon,
                                colors,
                                onSearchTapped,
                                if (!item.expandEnabled) null else onExpandClick,
                                Modifier
                            )
                        }

                        is ObjectListItem.ImagesContent -> {
                            // Read into a local so the when below can smart-cast it and reach each
                            // mode's own fields, such as photos or enableButton.
                            val mode = item.imagesMode
                            // Searching and Compact share one grid; Searching passes an empty
                            // photo list. Image loading is on only when the overlay reports a
                            // network. SearchResults draws nothing in this row, because
                            // ImagesSearchResults rows draw the result images.
                            when (mode) {
                                is ImagesMode.Searching -> ImagesCompactContent(
                                    overlayState.maxColumns,
                                    !overlayState.noNetwork,
                                    colors,
                                    emptyList(),
                                    uiEvent
                                )

                                is ImagesMode.Compact -> ImagesCompactContent(
                                    overlayState.maxColumns,
                                    !overlayState.noNetwork,
                                    colors,
                                    mode.photos,
                                    uiEvent
                                )

                                is ImagesMode.AcceptTerms -> ImagesTermsSection(
                                    mode.enableButton,
                                    mode.checking,
                                    mode.error,
                                    colors,
                                    uiEvent,
                                    Modifier
                                )

                                is ImagesMode.VerifyAge -> VerifyAgeSection(colors, uiEvent, Modifier)

                                is ImagesMode.SearchResults -> Unit
                            }
                        }

                        is ObjectListItem.ImagesSearchResults -> ImagesSearchResults(
                            overlayState.colors,
                            item.images,
                            overlayState.maxColumns,
                            2,
                            overlayState.allowObjectDrags,
                            packsListState.itemDraggedId,
                            !overlayState.noNetwork,
                            uiEvent,
                            overlayState.gridGap,
                            overlayState.fillWidth
                        )

                        // EndRegion

                        is ObjectListItem.Pack -> Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = null,
                                    indication = ripple(),
                                    enabled = !item.packItem.isLocked(),
                                    onClick = { uiEvent(UIEvent.PackSelected(item.packId, item.section)) }
                                )
                        ) {
                            // The compact flag is true for narrow layouts: maxColumns 2 gives true
                            // and 3 gives false. The context menu shows open only on the row whose
                            // viewId equals openPackContextMenuRowId. The row's click is gated by
                            // packItem.isLocked(), while the title and preview get item.isLocked.
                            ObjectPacksListPackTitle(
                                item.packItem,
                                viewId(item),
                                colors,
                                overlayState.maxColumns < 3,
                                viewId(item) == packsListState.openPackContextMenuRowId,
                                item.isLocked,
                                uiEvent,
                                Modifier
                            )

                            // While a search is active, each pack row lists its matching objects
                            // with drag support instead of the static preview. The dragged item id
                            // lets the row mark the object being dragged.
                            if (packsListState.searchActive) {
                                ObjectsInPackSearchResults(
                                    item.packItem,
                                    item.section,
                                    colors,
                                    uiEvent,
                                    overlayState.allowObjectDrags,
                                    packsListState.itemDraggedId,
                                    overlayState.maxColumns,
                                    Modifier,
                                    overlayState.fillWidth
                                )
                            } else {
                                // Preview mode uses the counts, names and thumbnails already in
                                // the row and the lock state; no event or drag data is passed.
                                ObjectsInPackPreview(
                                    item.objectsCount,
                                    item.objectNames,
                                    item.objectThumbnails,
                                    item.isLocked,
                                    colors,
                                    overlayState.maxColumns,
                                    Modifier,
                                    overlayState.fillWidth
                                )
                            }
                        }

                        is ObjectListItem.ImagesSearchError -> SearchFooter(
                            stringResource(item.msgResId),
                            colors.subdued
                        )

                        is ObjectListItem.ImagesSearchComplete -> SearchFooter(
                            stringResource(R.string.loaded_all),
                            colors.subdued
                        )

                        is ObjectListItem.ImagesSearchShowMore -> {
                            // Sends the current search query with the event, so the handler can
                            // load the next page for the text shown in the field.
                            SearchResultsShowMoreButton(
                                colors,
                                Modifier.padding(bottom = Sizes.contentPaddingSmall)
                            ) { uiEvent(UIEvent.ImagesShowMoreTapped(searchQuery)) }
                        }

                        is ObjectListItem.Spacer -> Spacer(Modifier.height(Sizes.contentPadding))

                        is ObjectListItem.ImagesSearchNoResults -> SearchFooter(
                            stringResource(R.string.images_no_results),
                            colors.subdued
                        )

                        is ObjectListItem.ObjectsSearchNoResults -> SearchFooter(
                            stringResource(R.string.images_no_results),
                            colors.subdued
                        )
                    }
                }
            }
        }
    }

}

/**
 * Builds the panel with fixed sample state and no-op callbacks, so it renders without a view
 * model; computeVisiblePacks returns null, so visibleItemsChanged receives null.
 */
@Composable
fun ObjectsListPreview() {
    // The dark palette is used both for the overlay and for building the sample pack items, so
    // they match.
    val colors = appColorsDark()
    // Built positionally, so the order of these values must follow the constructor of
    // ObjectPackOverlayState; the banners and free-samples values are fixed sample data.
    val overlayState = ObjectPackOverlayState(
        colors,
        600,
        5,
        10.dp,
        false,
        false,
        false,
        Banners(false, null, false),
        previewIAPResults(true),
        FreeSamplesState(5, 5),
        false,
        false,
        true
    )
    // The list state enables all five sections in the filter and supplies two market pack rows
    // built from pack ids 1 and 2. A fresh LazyListState starts at item 0 with offset 0.
    ObjectsCollapsableList(
        ObjectPacksListState(
            SectionFilters(
                listOf(
                    LibrarySection.MyPacks,
                    LibrarySection.Favorites,
                    LibrarySection.SharedWithMePacks,
                    LibrarySection.Market,
                    LibrarySection.Images
                )
            ),
            false,
            null,
            null,
            true,
            listOf(
                ObjectListItem.Pack.MarketPack(packItem(1, colors), 0),
                ObjectListItem.Pack.MarketPack(packItem(2, colors), 0)
            )
        ),
        LazyListState(0, 0),
        { },
        "",
        { null },
        { },
        { },
        overlayState
    )
}

// region Helpers

@Composable
private fun packItem(i: Int, colors: AppColors) = ObjectPackListItem.fromPackListItem(
    PackListItem(
        PackId(i.toLong()),
        CanvasLibraryPackListElementState.Loaded(
            "Pack $i",
            "Pack $i Description",
            false,
            false,
            false,
            PackPurchase(PurchaseStatus.Unpurchased, ""),
            PackBadge.New,
            EnumSet.noneOf(PackAction::class.java)
        )
    ),
    previewIAPResults(false),
    colors
)

// endregion
