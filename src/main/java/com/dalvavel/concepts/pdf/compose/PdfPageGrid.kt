/*
 * Shows the pages of a PDF being imported as a lazy grid of thumbnails that can be selected,
 * range-selected, dragged and moved through by keyboard. PdfPageGrid works out the column count,
 * cell width and each row's tallest thumbnail from PdfGridMetrics, then renders one PdfPageCell
 * per page. Each cell takes a bitmap flow from PdfThumbnails, releases it when it leaves
 * composition, and turns taps, Shift-taps and drags into PdfImportViewModel UI events. The grid
 * keeps a focusedPage that cells set through onFocused and clear through onLeftComposition;
 * handleGridKey reads it to act on Space. Extra semantics keys expose each cell's load state,
 * target scale and selection colour.
 */
package com.dalvavel.concepts.pdf.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.quickDragWithKeyboardModifiers
import com.dalvavel.concepts.compose.tapWithKeyboardModifiers
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.pdf.R
import com.dalvavel.concepts.pdf.data.PdfThumbnails
import com.dalvavel.concepts.pdf.model.PdfImportDocument
import com.dalvavel.concepts.view.extensions.AppColors
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Custom semantics keys set on every cell: whether its bitmap has arrived, the scale it is
 * animating toward, and the selection colour (set only when the page is selected).
 */
val PdfThumbnailLoaded = SemanticsPropertyKey<Boolean>(name = "PdfThumbnailLoaded")
val PdfSelectionStroke = SemanticsPropertyKey<Color>(name = "PdfSelectionStroke")
val PdfThumbnailScale = SemanticsPropertyKey<Float>(name = "PdfThumbnailScale")

/**
 * Length of the hover/focus scale tween, in milliseconds.
 */
private const val ScaleDurationMillis = 150

/**
 * Width of the selection outline, which is drawn over the image inside the rounded clip.
 */
private val SelectionStrokeWidth = 3.dp

private val PageStrokeWidth = 1.dp

/**
 * Delegated extension properties let the semantics block assign the custom keys as plain
 * properties.
 */
internal var SemanticsPropertyReceiver.pdfSelectionStroke by PdfSelectionStroke

internal var SemanticsPropertyReceiver.pdfThumbnailLoaded by PdfThumbnailLoaded

internal var SemanticsPropertyReceiver.pdfThumbnailScale by PdfThumbnailScale

/**
 * One page cell: the thumbnail in a bordered box with the page number below it. The cell grows to
 * [highlightScale] while hovered or focused and is pushed down so that all thumbnails of a row share
 * their bottom edge.
 */
@Composable
private fun PdfPageCell(
    documentId: UUID,
    page: Int,
    width: Dp,
    height: Dp,
    rowHeight: Dp,
    highlightScale: Float,
    selected: Boolean,
    itemInfo: CollectionItemInfo,
    thumbnails: PdfThumbnails,
    colors: AppColors,
    dragEnabled: Boolean,
    previousFocus: FocusRequester?,
    nextFocus: FocusRequester?,
    gridFocusRequester: FocusRequester?,
    onFocused: () -> Unit,
    onLeftComposition: () -> Unit,
    uiEvent: (PdfImportViewModel.UIEvent) -> Unit,
) {
    val density = LocalDensity.current
    // Thumbnail box in whole pixels, for example 120dp by 160dp at density 2 gives 240 by 320. It
    // is used both to fit the render and in drag events.
    val boxPx = with(density) { IntSize(width.roundToPx(), height.roundToPx()) }
    // A new document or page gets a new flow. The DisposableEffect keyed on it then releases the
    // old one with the same page and instance.
    val thumbnail = remember(thumbnails, documentId, page) { thumbnails.thumbnail(page) }
    // Re-fits the render whenever the flow or the pixel box changes, as happens when the column
    // width changes.
    LaunchedEffect(thumbnail, boxPx) {
        thumbnails.fit(page, boxPx)
    }
    DisposableEffect(thumbnail) { onDispose { thumbnails.release(page, thumbnail) } }
    // Runs when the lazy grid disposes the cell, for example after scrolling it away, or when its
    // page changes. The grid uses this to drop a stale focusedPage.
    DisposableEffect(page) { onDispose { onLeftComposition() } }
    // Null until the render arrives; null shows the placeholder background, sets the loading state
    // description and reports pdfThumbnailLoaded false.
    val bitmap by thumbnail.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    var hovered by remember { mutableStateOf(false) }
    // Hover and focus are collected from the same source into separate flags, so either alone
    // scales the cell up.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> hovered = true
                is HoverInteraction.Exit -> hovered = false
            }
        }
    }
    var focused by remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focused = true
                is FocusInteraction.Unfocus -> focused = false
            }
        }
    }
    // For example, with highlightScale 1.08 a hovered cell targets 1.08 and an idle one 1; hover
    // and focus together still target 1.08.
    val targetScale = if (hovered || focused) highlightScale else 1f
    val scale = animateFloatAsState(
        targetValue = targetScale,
        animationSpec = tween(ScaleDurationMillis),
        label = "thumbnailScale",
    )
    // Stays true for the whole shrink back toward 1, so the enlarged cell stays above its
    // neighbours until it is back to size. derivedStateOf recomposes only when the boolean flips.
    val scaledUp by remember(scale) { derivedStateOf { scale.value > 1f } }
    // The ripple sees only presses, so hover and focus produce no ripple and show only as scaling.
    val pressInteractions = rememberPressInteractions(interactionSource)
    val focusRequester = remember { FocusRequester() }
    val inputModeManager = LocalInputModeManager.current
    val bringIntoView = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // Unselected cells are scrolled fully into view when tapped. In keyboard input mode the tapped
    // cell also takes focus, so focusedPage follows it. Shift turns the tap into a range
    // selection.
    val onTap: (PointerKeyboardModifiers) -> Unit = { modifiers ->
        if (!selected) {
            scope.launch { bringIntoView.bringIntoView() }
        }
        if (inputModeManager.inputMode == InputMode.Keyboard) {
            focusRequester.requestFocus()
        }
        uiEvent(
            if (modifiers.isShiftPressed) {
                PdfImportViewModel.UIEvent.RangeToPage(page)
            } else {
                PdfImportViewModel.UIEvent.PageTapped(page)
            },
        )
    }
    val shape = RoundedCornerShape(Sizes.cornerRadius)
    val selectionColor = Color(colors.borderFocus)
    // Pages are zero-based, so page 0 is announced and labelled as 1.
    val description = stringResource(R.string.pdf_import_page_description, page + 1)
    val loadingDescription = stringResource(R.string.pdf_import_page_loading)
    // Extra space above the cell so that the thumbnails of one row share their bottom edge.
    val topOffset = with(density) { rowHeight.roundToPx() - height.roundToPx() }

    // Modifier order matters here. The layout step adds space above everything after it, and the
    // focus requesters and onFocusChanged attach to the focusable further down the chain.
    Column(
        modifier = Modifier
            .width(width)
            .zIndex(if (scaledUp) 1f else 0f)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // For example, rowHeight 200dp and height 160dp at density 2 give topOffset 80px.
                // A 400px-tall column then reports 480px and is placed at y 80, so its bottom
                // matches the tallest cell in the row.
                layout(placeable.width, placeable.height + topOffset) {
                    placeable.place(0, topOffset)
                }
            }
            .bringIntoViewRequester(bringIntoView)
            .semantics(mergeDescendants = true) {
                // The checkbox role with toggle state lets accessibility services announce whether
                // the page is selected.
                role = Role.Checkbox
                toggleableState = if (selected) ToggleableState.On else ToggleableState.Off
                contentDescription = description
                collectionItemInfo = itemInfo
                // Set only while the bitmap is missing; once it loads, the state comes from the
                // toggle alone.
                if (bitmap == null) {
                    stateDescription = loadingDescription
                }
                // The accessibility click always sends a plain tap, never a range selection.
                onClick {
                    uiEvent(PdfImportViewModel.UIEvent.PageTapped(page))
                    true
                }
                this.pdfThumbnailLoaded = bitmap != null
                // Reports the target rather than the animated value, so it reflects the end state
                // as soon as hover or focus changes.
                this.pdfThumbnailScale = targetScale
                if (selected) {
                    this.pdfSelectionStroke = selectionColor
                }
            }
            .onFocusChanged { if (it.isFocused) onFocused() }
            .focusRequester(focusRequester)
            .then(if (gridFocusRequester != null) Modifier.focusRequester(gridFocusRequester) else Modifier)
            .focusProperties {
                // Every cell gets the same previous and next targets, so focus traversal leaves
                // the grid from whichever cell has focus.
                if (previousFocus != null) previous = previousFocus
                if (nextFocus != null) next = nextFocus
            }
            .hoverable(interactionSource)
            .focusable(true, interactionSource)
            .then(
                cellGesture(dragEnabled, interactionSource, onTap) { position ->
                    uiEvent(PdfImportViewModel.UIEvent.PageDragged(page, position, bitmap, boxPx))
                },
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(width, height)
                .graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                }
                .clip(shape)
                .background(Color(colors.placeholder))
                .border(PageStrokeWidth, Color(colors.placeholder), shape)
                .indication(pressInteractions, ripple()),
        ) {
            // Crop fills the whole box even if the render's aspect ratio differs slightly from the
            // box.
            bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The selection outline is a separate box over the image, so the bitmap cannot cover
            // it.
            if (selected) {
                Box(modifier = Modifier.fillMaxSize().border(SelectionStrokeWidth, selectionColor, shape))
            }
        }
        Text(
            text = (page + 1).toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = PdfGridMetrics.PageNumberGap)
                .clearAndSetSemantics { },
            maxLines = 1,
            style = TextStyle(
                color = Color(colors.subdued),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Lays out the given pages in a fixed-column lazy grid, scrolls to a requested page, handles
 * grid-wide keys and routes the caller's focus requesters to the cells.
 */
@Composable
fun PdfPageGrid(
    document: PdfImportDocument,
    pages: List<Int>,
    availableWidth: Dp,
    scrollTo: Int?,
    selectedPages: Set<Int>,
    thumbnails: PdfThumbnails,
    colors: AppColors,
    dragEnabled: Boolean,
    uiEvent: (PdfImportViewModel.UIEvent) -> Unit,
    metrics: PdfGridMetrics,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    gridState: LazyGridState = rememberLazyGridState(),
    previousFocus: FocusRequester? = null,
    nextFocus: FocusRequester? = null,
    gridFocusRequester: FocusRequester? = null,
) {
    val cellWidth = metrics.cellWidth(availableWidth, compact)
    val columnCount = metrics.columnCount(availableWidth, compact)
    val highlightScale = metrics.highlightScale(cellWidth)
    // Ceiling division; for example, 10 pages in 4 columns give (10 + 3) / 4 = 3 rows.
    val rowCount = (pages.size + columnCount - 1) / columnCount
    var focusedPage by remember { mutableStateOf<Int?>(null) }
    // The cell that takes the grid's focus requester: the focused page, else the first visible one.
    val keyboardTarget = focusedPage ?: pages.getOrNull(gridState.firstVisibleItemIndex)
    // Keyed on scrollTo, so it runs once per new value. The request is consumed even when the page
    // is not in pages, so it does not linger.
    LaunchedEffect(scrollTo) {
        if (scrollTo != null) {
            // The scroll target is a position in pages, not a page number; for example, pages [2,
            // 5, 9] with scrollTo 5 gives index 1.
            val index = pages.indexOf(scrollTo)
            if (index >= 0) {
                gridState.animateScrollToItem(index)
            }
            uiEvent(PdfImportViewModel.UIEvent.ScrollToConsumed)
        }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = columnCount),
        modifier = modifier
            .fillMaxSize()
            .onPreviewKeyEvent { key -> handleGridKey(key, focusedPage, uiEvent) }
            .semantics { collectionInfo = CollectionInfo(rowCount, columnCount) },
        state = gridState,
        contentPadding = PaddingValues(
            start = metrics.inset,
            top = PdfGridMetrics.EdgePadding,
            end = metrics.inset,
            bottom = PdfGridMetrics.EdgePadding,
        ),
        verticalArrangement = Arrangement.spacedBy(PdfGridMetrics.RowGap),
        horizontalArrangement = Arrangement.spacedBy(metrics.columnGap),
    ) {
        // Keying items by page number keeps each cell's remembered state, such as its thumbnail
        // flow and focus, attached to the same page when the list changes.
        items(count = pages.size, key = { pages[it] }) { index ->
            val page = pages[index]
            // For example, with 3 columns, index 7 is in column 1 of the row starting at index 6.
            // rowPages is pages[6..8], or fewer on a short last row.
            val column = index % columnCount
            val rowStart = index - column
            val rowPages = pages.subList(rowStart, min(rowStart + columnCount, pages.size))
            val thumbnailHeight = metrics.thumbnailHeight(cellWidth, document.aspectRatios[page])
            // Every cell in a row computes the same maximum, so their topOffsets bottom-align
            // them. document.aspectRatios is indexed by page number, not by list position.
            val rowHeight = rowPages.maxOf { metrics.thumbnailHeight(cellWidth, document.aspectRatios[it]) }
            PdfPageCell(
                documentId = document.identifier,
                page = page,
                width = cellWidth,
                height = thumbnailHeight,
                rowHeight = rowHeight,
                highlightScale = highlightScale,
                selected = page in selectedPages,
                itemInfo = CollectionItemInfo(index / columnCount, 1, column, 1),
                thumbnails = thumbnails,
                colors = colors,
                dragEnabled = dragEnabled,
                previousFocus = previousFocus,
                nextFocus = nextFocus,
                gridFocusRequester = if (keyboardTarget != null && page == keyboardTarget) gridFocusRequester else null,
                onFocused = { focusedPage = page },
                onLeftComposition = {
                    if (focusedPage == page) {
                        // Cleared only if this cell still owns focusedPage, so a later focus
                        // elsewhere is not lost.
                        focusedPage = null
                    }
                },
                uiEvent = uiEvent,
            )
        }
    }
}

/** Ctrl+A selects all visible pages; Space taps the focused page, Shift+Space extends the range to it. */
private fun handleGridKey(
    event: KeyEvent,
    focusedPage: Int?,
    uiEvent: (PdfImportViewModel.UIEvent) -> Unit,
): Boolean {
    // Only key-down is handled. Key-up and other events return false and pass on to the focused
    // cell.
    val gridEvent: PdfImportViewModel.UIEvent? = if (event.type == KeyEventType.KeyDown) {
        when {
            event.key == Key.A && event.isCtrlPressed -> PdfImportViewModel.UIEvent.SelectAllVisible
            // The Shift check must come before plain Space, because the plain-Space branch would
            // also match Shift+Space. Without a focused page, Space is not handled here.
            event.key == Key.Spacebar && focusedPage != null && event.isShiftPressed ->
                PdfImportViewModel.UIEvent.RangeToPage(focusedPage)
            event.key == Key.Spacebar && focusedPage != null -> PdfImportViewModel.UIEvent.PageTapped(focusedPage)
            else -> null
        }
    } else {
        null
    }
    if (gridEvent != null) {
        uiEvent(gridEvent)
    }
    // True consumes the event so the focused cell does not also react to it.
    return gridEvent != null
}

/** Tap handling, plus dragging when [dragEnabled]; drag positions are reported relative to the root. */
@Composable
private fun cellGesture(
    dragEnabled: Boolean,
    interactionSource: MutableInteractionSource,
    onTap: (PointerKeyboardModifiers) -> Unit,
    onDrag: (Offset) -> Unit,
): Modifier {
    // The cell's position in the root, refreshed on every layout pass. Adding it to the local drag
    // position gives root coordinates; for example, origin (100, 300) and local (20, 40) report
    // (120, 340).
    var origin by remember { mutableStateOf(Offset.Zero) }
    return if (dragEnabled) {
        Modifier
            .quickDragWithKeyboardModifiers(null, interactionSource, onTap) { position -> onDrag(position + origin) }
            .onGloballyPositioned { origin = it.positionInRoot() }
    } else {
        // Without dragging, only taps with their keyboard modifiers are detected, on the same
        // interaction source.
        Modifier.tapWithKeyboardModifiers(null, interactionSource, onTap)
    }
}

/** An interaction source that only forwards the press interactions of [source]. */
@Composable
fun rememberPressInteractions(source: InteractionSource): InteractionSource {
    // A fresh filtered source is made for each source. The effect relays press interactions only,
    // so an indication on it shows presses and ignores hover and focus.
    val filtered = remember(source) { MutableInteractionSource() }
    LaunchedEffect(source, filtered) {
        source.interactions.collect { interaction ->
            if (interaction is PressInteraction) {
                filtered.emit(interaction)
            }
        }
    }
    return filtered
}
