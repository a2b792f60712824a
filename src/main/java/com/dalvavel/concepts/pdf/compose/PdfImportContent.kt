/*
 * Builds the PDF import screen as one full-size vertical column holding a collapsing heading, a
 * page-range filter field, the page grid (only when a document is loaded), a layout selector row
 * and the import buttons. Four focus handles and a field-focus state are remembered across
 * recompositions, and focusProperties blocks link the handles into a keyboard focus chain. A
 * CollapsingHeader, rebuilt per document over the scroll state it shares with the grid, supplies
 * the column's nested-scroll connection. Every child receives the same onUiEvent callback.
 */
@file:JvmName("PdfImportContentKt")

package com.dalvavel.concepts.pdf.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.pdf.R
import com.dalvavel.concepts.pdf.data.PdfThumbnails
import com.dalvavel.concepts.pdf.model.PdfImportUiState
import com.dalvavel.concepts.view.extensions.AppColors
import kotlin.math.roundToInt

@Composable
fun PdfImportContent(
    state: PdfImportUiState,
    colors: AppColors,
    thumbnails: PdfThumbnails,
    stacked: Boolean,
    narrowPopupHeight: Dp,
    onUiEvent: (PdfImportViewModel.UIEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val filterFocus = remember { FocusRequester() }
    val layoutFocus = remember { FocusRequester() }
    val gridFocus = remember { FocusRequester() }
    val buttonsFocus = remember { FocusRequester() }
    val focusState = remember { FieldFocusState() }
    // This one scroll state is shared by the header and the page grid.
    val scrollState = rememberLazyGridState()
    // Keyed on the document identifier, which is null with no document, so going from no document
    // to one also counts as a change.
    val header =
        remember(state.document?.identifier) { CollapsingHeader { scrollState.canScrollForward } }
    val metrics = rememberPdfGridMetrics(narrowPopupHeight)
    // Only whether the column count equals 1 is used below, for the buttons.
    val columnCount = metrics.columnCount(state.widthDp.dp, stacked)
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .clearFocusOnPressOutside(focusState)
                .nestedScroll(header.connection),
    ) {
        PdfImportHeading(colors, header)
        // Focus order: filter field -> grid (or layout row without a document) -> layout row ->
        // buttons.
        PdfFilterField(
            state.filterText,
            state.filter,
            state.document?.pageCount ?: 0,
            state.hiddenSelectedCount,
            colors,
            onUiEvent,
            Modifier.focusRequester(filterFocus).focusProperties {
                next = if (state.document == null) layoutFocus else gridFocus
            },
            focusState,
        )
        val document = state.document
        if (document != null) {
            // The grid takes the remaining height, and it gets !stacked as well as stacked.
            PdfPageGrid(
                document,
                state.visiblePages,
                state.widthDp.dp,
                state.scrollTo,
                state.selection,
                thumbnails,
                colors,
                !stacked,
                onUiEvent,
                metrics,
                Modifier.weight(1f),
                stacked,
                scrollState,
                filterFocus,
                layoutFocus,
                gridFocus,
            )
        }
        PdfLayoutRow(
            state.layout,
            colors,
            onUiEvent,
            Modifier.focusRequester(layoutFocus).focusProperties {
                previous = if (state.document == null) filterFocus else gridFocus
                next = buttonsFocus
            },
        )
        PdfImportButtons(
            state,
            colors,
            onUiEvent,
            Modifier.focusRequester(buttonsFocus).focusProperties { previous = layoutFocus },
            columnCount == 1,
        )
    }
}

/**
 * Builds the grid metrics from the cell width, column gap and inset dimensions plus the narrow
 * popup size; rebuilt only when one of them changes.
 */
@Composable
private fun rememberPdfGridMetrics(narrowPopupHeight: Dp): PdfGridMetrics {
    val cellWidth = dimensionResource(R.dimen.pdf_import_cell_width)
    val columnGap = dimensionResource(R.dimen.pdf_import_column_gap)
    val inset = dimensionResource(R.dimen.pdf_import_inset)
    return remember(cellWidth, columnGap, inset, narrowPopupHeight) {
        PdfGridMetrics(cellWidth, columnGap, inset, narrowPopupHeight)
    }
}

/** Draws the title and description in a column, with the collapsing modifier from the header. */
@Composable
private fun PdfImportHeading(colors: AppColors, header: CollapsingHeader) {
    // The bottom padding is the tiny plus the small content padding, which separates the heading
    // from the filter field.
    Column(
        modifier =
            Modifier.collapsing(header)
                .padding(
                    start = dimensionResource(R.dimen.pdf_import_inset),
                    end = dimensionResource(R.dimen.pdf_import_inset),
                    bottom = Sizes.contentPaddingTiny + Sizes.contentPaddingSmall,
                ),
    ) {
        // The title is announced as a heading.
        Text(
            text = stringResource(R.string.pdf_import_title),
            modifier = Modifier.semantics { heading() },
            color = Color(colors.foreground),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp,
        )
        Text(
            text = stringResource(R.string.pdf_import_description),
            modifier = Modifier.padding(top = Sizes.contentPaddingTiny),
            color = Color(colors.subdued),
            fontSize = 14.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * Lets the content shrink from the top as the header hides it: the content is measured at full
 * height, which is stored on the header, reported shortened by the hidden part and placed moved up
 * by it. Clipping keeps the part moved above the bounds from drawing.
 */
private fun Modifier.collapsing(header: CollapsingHeader): Modifier =
    clipToBounds().layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        header.fullHeightPx = placeable.height.toFloat()
        // Rounded and clamped, so the reported height stays between 0 and the full height.
        val offset = header.hiddenPx.roundToInt().coerceIn(0, placeable.height)
        layout(placeable.width, placeable.height - offset) { placeable.place(0, -offset) }
    }
