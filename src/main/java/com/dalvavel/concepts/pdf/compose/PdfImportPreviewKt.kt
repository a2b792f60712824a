/*
 * Builds fixed PdfImportUiState values and renders PdfImportContent on a coloured canvas for the
 * IDE preview pane, with one preview per width, theme, selection or filter case. previewState
 * makes a twelve-page document and parses the filter text with PageRangeFilter against that page
 * count. PdfImportOnCanvas then attaches preview thumbnails to the document and passes a no-op
 * event handler. Each preview passes the same width to previewState and to PdfImportOnCanvas, so
 * the state's popupWidth matches the drawn size.
 */
package com.dalvavel.concepts.pdf.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.appColorsLight
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.pdf.data.PdfThumbnails
import com.dalvavel.concepts.pdf.model.PageRangeFilter
import com.dalvavel.concepts.pdf.model.PdfImportDocument
import com.dalvavel.concepts.pdf.model.PdfImportUiState
import com.dalvavel.concepts.view.extensions.AppColors
import java.util.UUID

/**
 * Pre-seeded states for the PDF import screen's IDE Compose previews.
 */

/** Canvas color behind the dark-theme preview. */
private const val DarkCanvas = 0xFF1D2022.toInt()

/** Canvas color behind the light-theme previews. */
private const val LightCanvas = 0xFFF7F5F0.toInt()

/** Default width of the previewed content. */
private const val DefaultWidthDp = 375

/** Number of pages in the preview document. */
private const val PageCount = 12

/** The spread of aspect ratios (width/height): a portrait page, a landscape page, and a square. */
private val PreviewAspectRatios = listOf(0.707f, 1.414f, 1f)

private fun previewState(
    width: Int = DefaultWidthDp,
    selected: Set<Int> = emptySet(),
    filter: String = "",
): PdfImportUiState {
    // A constant id means every render builds an equal document.
    val uuid = UUID(0L, 1L) // Preview only
    // Cycles through the spread by page index: page 0 is 0.707, 1 is 1.414, 2 is 1, and 3 is 0.707
    // again.
    val aspectRatios = List(PageCount) { PreviewAspectRatios[it % PreviewAspectRatios.size] }
    val document = PdfImportDocument(identifier = uuid, pageCount = PageCount, aspectRatios = aspectRatios)
    return PdfImportUiState(
        document = document,
        selection = selected,
        anchor = selected.minOrNull(),
        filterText = filter,
        filter = PageRangeFilter.parse(filter, PageCount),
        widthDp = width,
    )
}

@Composable
private fun PdfImportOnCanvas(
    colors: AppColors,
    canvasColor: Int,
    state: PdfImportUiState,
    width: Int = DefaultWidthDp,
    height: Int = 640,
) {
    // Keyed on the document, so the thumbnails are rebuilt only when the document changes. With no
    // document, null is attached.
    val thumbnails =
        remember(state.document) { PdfThumbnails().apply { attach(state.document?.let { PreviewPdfDocument(it) }) } }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(canvasColor)).padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        val contentSize = Modifier.width(width.dp).height(height.dp)
        // remember keeps one lambda instance across recompositions. Events are dropped because no
        // view model exists here.
        val onUiEvent = remember { { _: PdfImportViewModel.UIEvent -> } }
        // Fixed layout inputs (side by side, 260dp narrow height) so only the state and width vary
        // between previews.
        PdfImportContent(
            state = state,
            colors = colors,
            thumbnails = thumbnails,
            stacked = false,
            narrowPopupHeight = 260.dp,
            onUiEvent = onUiEvent,
            modifier =
                contentSize
                    .background(Color(colors.background), RoundedCornerShape(Sizes.cornerRadius))
                    .padding(top = Sizes.contentPadding),
        )
    }
}

@Preview
@Composable
private fun PdfImportWide() {
    // A very wide viewport, for the most columns.
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(width = 1300), width = 1300)
}

@Preview
@Composable
private fun PdfImportFourColumns() {
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(width = 750), width = 750)
}

@Preview @Composable
private fun PdfImportOneColumn() {
    // A width below the two-column breakpoint case, with one page selected.
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(width = 260, selected = setOf(1)), width = 260)
}

@Preview
@Composable
private fun PdfImportOnLightCanvas() {
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(selected = setOf(1, 4)))
}

@Preview
@Composable
private fun PdfImportOnDarkCanvas() {
    PdfImportOnCanvas(appColorsDark(DarkCanvas), DarkCanvas, previewState(selected = setOf(1, 4)))
}

@Preview
@Composable
private fun PdfImportFiltered() {
    // A range-plus-single filter that still covers both selected pages.
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(selected = setOf(1, 4), filter = "1-4, 7"))
}

@Preview
@Composable
private fun PdfImportInvalidFilter() {
    // Text that is not a valid page range.
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(filter = "1-x"))
}

@Preview
@Composable
private fun PdfImportOutOfRangeFilter() {
    // Page 999 lies beyond the twelve-page document.
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(filter = "2, 999"))
}

/** A filter that hides part of the selection. */
@Preview
@Composable
private fun PdfImportFilterHidesSelection() {
    // Page 9 is selected but falls outside "1-4, 7".
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, previewState(selected = setOf(1, 4, 9), filter = "1-4, 7"))
}

/** No document loaded yet. */
@Preview
@Composable
private fun PdfImportNoDocument() {
    // The default state has no document. A shorter canvas fits the empty content.
    PdfImportOnCanvas(appColorsLight(LightCanvas), LightCanvas, PdfImportUiState(widthDp = DefaultWidthDp), height = 368)
}
