/*
 * Backs a PDF page-import picker by holding the one open PdfDocument handle and exposing UI state,
 * app colors and one-shot events as flows. activated, updated and dismissed swap the document
 * through adoptDocument, which disposes the old handle and re-attaches thumbnails, then rebuild
 * state with reset. Screen input arrives through uiEvent and is routed to private handlers that
 * replace the state with copies inside update. Imports always end in a pdfPicker insert call, and
 * some of them then dismiss the picker.
 */
package com.dalvavel.concepts.pdf

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.pdf.contract.PdfDocument
import com.dalvavel.concepts.pdf.contract.PdfPicker
import com.dalvavel.concepts.pdf.data.PdfDragImage
import com.dalvavel.concepts.pdf.data.PdfThumbnails
import com.dalvavel.concepts.pdf.model.PageRangeFilter
import com.dalvavel.concepts.pdf.model.PdfImportDocument
import com.dalvavel.concepts.pdf.model.PdfImportUiState
import com.dalvavel.concepts.pdf.model.PdfPageLayout
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.ColorStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * isSmallScreen is read only when an import asks to dismiss, so on small screens the picker closes
 * after inserting and on larger ones it stays open.
 */
class PdfImportViewModel(
    private val pdfPicker: PdfPicker,
    private val colorStates: ColorStates,
    val isSmallScreen: StateFlow<Boolean>,
) : ViewModel() {

    val thumbnails = PdfThumbnails()

    /**
     * Owned handle, replaced only through adoptDocument so that the previous one is always
     * disposed first; updated compares its identifier against the incoming handle.
     */
    private var openDocument: PdfDocument? = null

    private val _state = MutableStateFlow(PdfImportUiState())
    val state = _state.asStateFlow()

    private val _colors = MutableStateFlow<AppColors?>(null)
    val colors = _colors.asStateFlow()

    /**
     * One-shot events queued in MutableEventFlow; the UI reports each handled event back through
     * eventConsumed.
     */
    sealed class Event {
        data class DragStarted(
            val pages: List<Int>,
            val cellTopLeft: Offset,
            val image: Bitmap?,
        ) : Event()

        data object ShowInfo : Event()
    }

    private val _events = MutableEventFlow<Event>()
    val events = _events.flow

    /**
     * Single entry point for screen input; the handlers below are private apart from
     * closeRequested and scrollToConsumed.
     */
    fun uiEvent(event: UIEvent) {
        when (event) {
            UIEvent.CloseTapped -> closeRequested()
            UIEvent.ClearTapped -> clearSelection()
            UIEvent.ImportAllTapped -> importAll()
            UIEvent.ImportSelectedTapped -> importSelected()
            UIEvent.InfoTapped -> _events.add(Event.ShowInfo)
            UIEvent.ScrollToConsumed -> scrollToConsumed()
            // Union keeps earlier selections that the current filter hides, so narrowing the
            // filter never drops chosen pages.
            UIEvent.SelectAllVisible -> {
                _state.update {
                    it.copy(
                        selection = it.selection.union(it.visiblePages),
                    )
                }
            }
            is UIEvent.FilterChanged -> filterChanged(event.text)
            is UIEvent.LayoutSelected -> _state.update { it.copy(layout = event.layout) }
            is UIEvent.PageDragged -> pageDragged(event)
            is UIEvent.PageTapped -> toggleSelection(event.page)
            is UIEvent.RangeToPage -> rangeToPage(event.page)
            is UIEvent.PagesDropped -> pagesDropped(event.pages, event.point)
        }
    }

    /**
     * Takes whatever handle the picker holds now; a null handle gives a state with no document.
     */
    fun activated(pageCount: Int) {
        adoptDocument(pdfPicker.handle())
        _state.update { reset(it, openDocument?.summary(), pageCount) }
    }

    fun updated(pageCount: Int) {
        val incoming = pdfPicker.handle()
        if (incoming != null &&
            incoming.identifier == openDocument?.identifier
        ) {
            // Same document delivered again: drop the duplicate handle and only reset selection and filter.
            incoming.dispose()
            // Layout, isIdle and widthDp survive here, unlike the full reset in the other branch.
            _state.update {
                it.copy(
                    scrollTo = pageCount,
                    selection = emptySet(),
                    anchor = null,
                    filterText = "",
                    filter = PageRangeFilter.ParseResult.NoFilter,
                )
            }
        } else {
            adoptDocument(incoming)
            _state.update { reset(it, openDocument?.summary(), pageCount) }
        }
    }

    /**
     * Disposes the open handle and detaches thumbnails; scrollTo becomes null because no page
     * count is given.
     */
    fun dismissed() {
        adoptDocument(null)
        _state.update { reset(it, null, null) }
    }

    override fun onCleared() {
        adoptDocument(null)
        super.onCleared()
    }

    fun closeRequested() {
        pdfPicker.dismiss()
    }

    fun widthChanged(newWidth: Int) {
        _state.update { it.copy(widthDp = newWidth) }
    }

    fun interactionModeChanged(isIdle: Boolean) {
        _state.update { it.copy(isIdle = isIdle) }
    }

    fun backgroundColorChanged(argb: Int) {
        _colors.update { colorStates.appColors(argb.lightColor(), argb) }
    }

    fun eventConsumed(event: Event) {
        _events.consumed(event)
    }

    /**
     * Builds a fresh state in which selection, anchor, filter and layout return to
     * PdfImportUiState defaults; only isIdle and widthDp carry over from prev.
     */
    private fun reset(
        prev: PdfImportUiState,
        document: PdfImportDocument?,
        pageCount: Int?,
    ) = PdfImportUiState(
        document = document,
        scrollTo = pageCount,
        isIdle = prev.isIdle,
        widthDp = prev.widthDp,
    )

    /**
     * Disposing before reassigning matters, because once openDocument is overwritten the old
     * handle can no longer be reached for disposal.
     */
    private fun adoptDocument(document: PdfDocument?) {
        openDocument?.dispose()
        openDocument = document
        thumbnails.attach(document)
    }

    /**
     * Reads every page's aspect ratio up front, using zero-based indices; a 3-page document yields
     * ratios for pages 0, 1 and 2.
     */
    private fun PdfDocument.summary() = PdfImportDocument(
        identifier,
        pageCount,
        (0 until pageCount).map { aspectRatio(it) },
    )

    private fun dismissIfModal() {
        if (isSmallScreen.value) {
            pdfPicker.dismiss()
        }
    }

    /**
     * The filter is parsed against the document's page count, or 0 when no document is open, and
     * filterText keeps the raw input.
     */
    private fun filterChanged(text: String) {
        _state.update { state ->
            state.copy(
                filterText = text,
                filter =
                    PageRangeFilter.parse(
                        text,
                        state.document?.pageCount ?: 0,
                    ),
            )
        }
    }

    private fun toggleSelection(page: Int) {
        _state.update { it.toggled(page) }
    }

    /**
     * Selects every visible page between the anchor and the tapped page, both ends included. For
     * example, with visiblePages [0, 2, 5, 7], anchor 2 and a tap on 7, the indices are 1 and 3,
     * so subList(1, 4) adds [2, 5, 7]. A range adds pages without removing any and leaves the
     * anchor unchanged.
     */
    private fun rangeToPage(page: Int) {
        _state.update { state ->
            val anchorIndex = state.visiblePages.indexOf(state.anchor)
            val pageIndex = state.visiblePages.indexOf(page)
            // A null or filtered-out anchor makes indexOf return -1, so the call falls back to a
            // plain toggle, which also sets a new anchor.
            if (anchorIndex < 0 || pageIndex < 0) {
                state.toggled(page)
            } else {
                val start = minOf(anchorIndex, pageIndex)
                val end = maxOf(anchorIndex, pageIndex)
                state.copy(
                    selection = state.selection.union(state.visiblePages.subList(start, end + 1)),
                )
            }
        }
    }

    /**
     * The anchor moves to the page whether it was added or removed.
     */
    private fun PdfImportUiState.toggled(page: Int) =
        copy(
            selection =
                if (page in selection) {
                    selection - page
                } else {
                    selection + page
                },
            anchor = page,
        )

    /**
     * Does nothing when clearEnabled is false. With a page filter active, scrollTo becomes 0
     * because the full list returns; otherwise any pending scroll request is kept.
     */
    private fun clearSelection() {
        _state.update {
            if (!it.clearEnabled) {
                it
            } else {
                val clearedScroll =
                    if (it.filter is PageRangeFilter.ParseResult.Pages) 0 else it.scrollTo
                it.copy(
                    selection = emptySet(),
                    anchor = null,
                    filterText = "",
                    filter = PageRangeFilter.ParseResult.NoFilter,
                    scrollTo = clearedScroll,
                )
            }
        }
    }

    /**
     * Clears the one-shot scroll request once the list has scrolled.
     */
    fun scrollToConsumed() {
        _state.update { it.copy(scrollTo = null) }
    }

    /**
     * Only a Pages filter limits the import to the visible pages; no filter or any other parse
     * result inserts the whole document.
     */
    private fun importAll() {
        val current = _state.value
        if (!current.importAllEnabled) return

        if (current.filter is PageRangeFilter.ParseResult.Pages) {
            bulkInsert(current.visiblePages.toIntArray(), current.layout, dismissAfter = true)
        } else {
            bulkInsert(null, current.layout, dismissAfter = true)
        }
    }

    /**
     * Dragging a page that is part of the selection drags the whole selection, in the set's
     * iteration order; otherwise only that page is dragged. The preview stays null until
     * backgroundColorChanged has supplied colors.
     */
    private fun pageDragged(event: UIEvent.PageDragged) {
        val state = _state.value
        val pages =
            if (event.page in state.selection) {
                state.selection.toList()
            } else {
                listOf(event.page)
            }
        val preview =
            _colors.value?.let { colors ->
                PdfDragImage(
                    event.thumbnail,
                    (event.boxPx.width.toLong() shl 32) or (event.boxPx.height.toLong() and 0xFFFFFFFFL),
                    pages.size, null,
                ).render(colors)
            }
        _events.add(Event.DragStarted(pages, event.cellTopLeft, preview))
    }

    /**
     * Drops are ignored while interaction is not idle. One page goes to the drop point, while
     * several pages are placed by the current layout and the picker stays open.
     */
    private fun pagesDropped(
        pages: List<Int>,
        point: PointF,
    ) {
        val state = _state.value
        if (!state.isIdle || pages.isEmpty()) return
        if (pages.size == 1) {
            pdfPicker.insertPage(pages.first(), point)
        } else {
            bulkInsert(pages.toIntArray(), state.layout, dismissAfter = false)
        }
    }

    /**
     * Pages are sent in the selection set's iteration order, not sorted.
     */
    private fun importSelected() {
        val current = _state.value
        if (!current.importSelectedEnabled) return
        bulkInsert(current.selection.toList().toIntArray(), current.layout, dismissAfter = true)
    }

    /**
     * A null pages array means the whole document; dismissAfter only closes the picker on small
     * screens.
     */
    private fun bulkInsert(
        pages: IntArray?,
        layout: PdfPageLayout,
        dismissAfter: Boolean,
    ) {
        if (pages == null) {
            pdfPicker.insertAllPages(layout)
        } else {
            pdfPicker.insertPages(pages, layout)
        }
        if (dismissAfter) {
            dismissIfModal()
        }
    }

    /**
     * Screen input consumed by uiEvent; page values are the same indices used for selection and
     * visiblePages.
     */
    sealed class UIEvent {
        data object CloseTapped : UIEvent()

        data object InfoTapped : UIEvent()

        data object ClearTapped : UIEvent()

        data object ImportAllTapped : UIEvent()

        data object ImportSelectedTapped : UIEvent()

        data object ScrollToConsumed : UIEvent()

        data object SelectAllVisible : UIEvent()

        data class FilterChanged(
            val text: String,
        ) : UIEvent()

        data class PageTapped(
            val page: Int,
        ) : UIEvent()

        data class RangeToPage(
            val page: Int,
        ) : UIEvent()

        data class LayoutSelected(
            val layout: PdfPageLayout,
        ) : UIEvent()

        /**
         * Carries the thumbnail and its box size in pixels so pageDragged can render a drag
         * preview stamped with the page count.
         */
        data class PageDragged(
            val page: Int,
            val cellTopLeft: Offset,
            val thumbnail: Bitmap?,
            val boxPx: IntSize,
        ) : UIEvent()

        data class PagesDropped(
            val pages: List<Int>,
            val point: PointF,
        ) : UIEvent()
    }
}
