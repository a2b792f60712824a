/*
 * Lays out the PDF import action buttons: a primary button that imports the selected items, plus a
 * secondary button that either imports everything or clears the selection, depending on whether
 * anything is selected. PdfImportButtons picks a column or a row container and calls
 * ImportButtons, which in turn calls SecondaryButton. Taps reach the caller only through
 * sendUiEvent, wrapped in remembered callbacks.
 */
@file:JvmName("PdfImportButtonsKt")

package com.dalvavel.concepts.pdf.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.pdf.R
import com.dalvavel.concepts.pdf.model.PdfImportUiState
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Public entry point: stacked in a column when [importButtonsEnabled] holds (one grid column),
 * otherwise side by side in a row where each button takes an equal share.
 */
@Composable
fun PdfImportButtons(
    uiState: PdfImportUiState,
    appColors: AppColors,
    sendUiEvent: (PdfImportViewModel.UIEvent) -> Unit,
    modifier: Modifier = Modifier,
    importButtonsEnabled: Boolean = false,
) {
    val padded =
        modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.pdf_import_inset),
                vertical = Sizes.contentPaddingSmall,
            )
    val arrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall)
    if (importButtonsEnabled) {
        Column(modifier = padded, verticalArrangement = arrangement) {
            ImportButtons(uiState, appColors, sendUiEvent, Modifier.fillMaxWidth())
        }
    } else {
        Row(modifier = padded, horizontalArrangement = arrangement, verticalAlignment = Alignment.CenterVertically) {
            ImportButtons(uiState, appColors, sendUiEvent, Modifier.weight(1f))
        }
    }
}

/** Draws the primary button and one of two secondary buttons inside the caller's container. */
@Composable
private fun ImportButtons(
    uiState: PdfImportUiState,
    appColors: AppColors,
    sendUiEvent: (PdfImportViewModel.UIEvent) -> Unit,
    modifier: Modifier,
) {
    // Each callback is rebuilt only when sendUiEvent changes, so a tap never goes to a stale sink.
    val importSelected = remember(sendUiEvent) { { sendUiEvent(PdfImportViewModel.UIEvent.ImportSelectedTapped) } }
    ConceptsButton(
        onClick = importSelected,
        text = null,
        backgroundColor = appColors.buy,
        textColor = appColors.white,
        isEnabled = uiState.importSelectedEnabled,
        modifier = modifier,
        label = stringResource(R.string.pdf_import_selected, uiState.selectedCount),
    )
    // With nothing selected the secondary button imports everything, otherwise it clears the
    // selection.
    if (uiState.selection.isEmpty()) {
        val importAll = remember(sendUiEvent) { { sendUiEvent(PdfImportViewModel.UIEvent.ImportAllTapped) } }
        SecondaryButton(
            stringResource(R.string.pdf_import_all, uiState.importAllCount),
            uiState.importAllEnabled,
            appColors,
            importAll,
            modifier,
        )
    } else {
        val clear = remember(sendUiEvent) { { sendUiEvent(PdfImportViewModel.UIEvent.ClearTapped) } }
        // The clear label takes no count, unlike the two import labels.
        SecondaryButton(stringResource(R.string.pdf_import_clear), uiState.clearEnabled, appColors, clear, modifier)
    }
}

/** Draws a button in the secondary and foreground colors. */
@Composable
private fun SecondaryButton(
    text: String,
    enabled: Boolean,
    appColors: AppColors,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    ConceptsButton(
        onClick = onClick,
        text = null,
        backgroundColor = appColors.secondary,
        textColor = appColors.foreground,
        isEnabled = enabled,
        modifier = modifier,
        label = text,
    )
}
