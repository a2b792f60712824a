/*
 * Draws a full-width row with a label and three segmented icon buttons for choosing how PDF pages
 * are laid out. The selected button is found by looking the current layout up in layoutOrder, and
 * a tapped button's index is mapped back through the same list into a LayoutSelected event sent to
 * onEvent.
 */
@file:JvmName("PdfLayoutRowKt")

package com.dalvavel.concepts.pdf.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.compose.SegmentedIconButtons
import com.dalvavel.concepts.compose.SegmentedOption
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.pdf.model.PdfPageLayout
import com.dalvavel.concepts.view.extensions.AppColors

/** Layouts in the order of the segmented buttons. */
private val layoutOrder = listOf(PdfPageLayout.Grid, PdfPageLayout.Vertical, PdfPageLayout.Horizontal)

@Composable
fun PdfLayoutRow(
    layout: PdfPageLayout,
    colors: AppColors,
    onEvent: (PdfImportViewModel.UIEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The options are rebuilt with freshly resolved labels, in the same order as layoutOrder.
    val options =
        listOf(
            SegmentedOption(
                R.drawable.ic_pdf_layout_grid,
                stringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_grid),
            ),
            SegmentedOption(
                R.drawable.ic_pdf_layout_vertical,
                stringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_vertical),
            ),
            SegmentedOption(
                R.drawable.ic_pdf_layout_horizontal,
                stringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_horizontal),
            ),
        )
    // The horizontal padding is the screen inset, which lines the row up with the heading; the
    // vertical padding is the small content padding.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(com.dalvavel.concepts.pdf.R.dimen.pdf_import_inset),
                    vertical = Sizes.contentPaddingSmall,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_label),
            modifier = Modifier.padding(end = Sizes.contentPadding),
            color = Color(colors.subdued),
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
        // Rebuilt only when onEvent changes; an index maps back through layoutOrder.
        val onSelect = remember(onEvent) { { index: Int -> onEvent(PdfImportViewModel.UIEvent.LayoutSelected(layoutOrder[index])) } }
        SegmentedIconButtons(options, layoutOrder.indexOf(layout), onSelect, colors, Modifier.weight(1f))
    }
}
