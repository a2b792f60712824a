/*
 * Builds the PDF import page-range filter field: a caption, a text field whose edits become
 * FilterChanged UI events, and one status line underneath. Validation text from the parse result
 * takes priority over the line that counts selected pages hidden by the filter, and nothing is
 * shown when neither applies. The trailing slot of the text field shows a circular clear button
 * only while the filter text is non-empty. Key handling, the value callback and the clear action
 * all route back through the same uiEvent function.
 */
@file:JvmName("PdfFilterFieldKt")

package com.dalvavel.concepts.pdf.compose

import android.view.KeyEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.ConceptsTextField
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.pdf.R
import com.dalvavel.concepts.pdf.model.PageRangeFilter
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Shared by the validation message and the hidden-selection line, so both status lines render with
 * the same 12sp caption look.
 */
private val CaptionStyle = TextStyle(fontSize = 12.sp, letterSpacing = 0.3.em, lineHeight = 18.sp)

/** Edge length of the eye icon in the hidden-selection row. */
private val HiddenSelectionIconSize = 18.dp

/** Outer size of the circular clear button, which is also its whole click target. */
private val ClearButtonSize = 28.dp

/**
 * Visible size of the close glyph; the padding inside the button is derived from the gap between
 * this and ClearButtonSize.
 */
private val ClearGlyphSize = 12.dp

/**
 * [modifier] and [focusState] are optional; callers that pass their own focus state can observe or
 * drive focus from outside.
 */
@Composable
fun PdfFilterField(
    filterText: String,
    parseResult: PageRangeFilter.ParseResult,
    visibleCount: Int,
    hiddenByFilter: Int,
    colors: AppColors,
    uiEvent: (PdfImportViewModel.UIEvent) -> Unit,
    modifier: Modifier = Modifier,
    focusState: FieldFocusState = remember { FieldFocusState() },
) {
    val focusManager = LocalFocusManager.current
    ClearFocusWhenKeyboardHides(focusState)
    Column(modifier = modifier.padding(horizontal = dimensionResource(R.dimen.pdf_import_inset))) {
        Text(
            text = stringResource(R.string.pdf_import_filter_label),
            modifier = Modifier.padding(bottom = Sizes.contentPaddingSmall),
            color = Color(colors.subdued),
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
        )
        val focusRequester = remember { FocusRequester() }
        // Escape empties a non-empty filter, and otherwise gives up focus.
        val keyHandler =
            remember(filterText, uiEvent, focusManager) {
                { event: androidx.compose.ui.input.key.KeyEvent ->
                    val native = event.nativeKeyEvent
                    val handled = native.action == KeyEvent.ACTION_DOWN && native.keyCode == KeyEvent.KEYCODE_ESCAPE
                    if (handled && filterText.isNotEmpty()) {
                        uiEvent(PdfImportViewModel.UIEvent.FilterChanged(""))
                    } else if (handled) {
                        focusManager.clearFocus(false)
                    }
                    handled
                }
            }
        val onValueChange = remember(uiEvent) { { text: String -> uiEvent(PdfImportViewModel.UIEvent.FilterChanged(text)) } }
        ConceptsTextField(
            text = filterText,
            placeholder = R.string.pdf_import_filter_placeholder,
            imeAction = ImeAction.Done,
            onValueChange = onValueChange,
            appColors = colors,
            enabled = true,
            focusRequester = focusRequester,
            focusManager = focusManager,
            textColor = colors.foreground,
            modifier = Modifier.trackFieldFocus(focusState).onKeyEvent(keyHandler),
            semanticLabel = stringResource(R.string.pdf_import_filter_description),
            trailingIcon = {
                // The clear button shows only while there is text to clear.
                if (filterText.isNotEmpty()) {
                    val onClick = remember(uiEvent) { { uiEvent(PdfImportViewModel.UIEvent.FilterChanged("")) } }
                    ClearButton(colors, onClick)
                }
            },
        )
        val validationMessage =
            when (parseResult) {
                PageRangeFilter.ParseResult.Invalid ->
                    stringResource(R.string.pdf_import_filter_invalid, visibleCount.coerceAtLeast(1))
                PageRangeFilter.ParseResult.OutOfRange ->
                    stringResource(R.string.pdf_import_filter_out_of_range, visibleCount)
                else -> null
            }
        if (validationMessage != null) {
            Text(
                text = validationMessage,
                modifier = Modifier.padding(top = Sizes.contentPaddingTiny),
                color = Color(colors.danger),
                style = CaptionStyle,
            )
        } else if (hiddenByFilter > 0) {
            HiddenSelectionLine(hiddenByFilter, colors)
        }
    }
}

/** Draws a tinted close icon, labelled for accessibility, that calls onClick when tapped. */
@Composable
private fun ClearButton(colors: AppColors, onClick: () -> Unit) {
    Icon(
        painter = painterResource(com.dalvavel.concepts.common.R.drawable.ic_baseline_close),
        contentDescription = stringResource(R.string.pdf_import_filter_clear),
        modifier =
            Modifier.padding(end = Sizes.contentPaddingTiny)
                .size(ClearButtonSize)
                .clip(CircleShape)
                .clickable(role = Role.Button, onClick = onClick)
                .padding((ClearButtonSize - ClearGlyphSize) / 2f),
        tint = Color(colors.foreground),
    )
}

/**
 * Shows a row with a crossed-eye icon and a plural message telling how many selected pages the
 * current filter hides.
 */
@Composable
private fun HiddenSelectionLine(count: Int, colors: AppColors) {
    Row(
        modifier = Modifier.padding(top = Sizes.contentPaddingTiny),
        horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingTiny),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_eye_crossed),
            contentDescription = null,
            modifier = Modifier.size(HiddenSelectionIconSize),
            tint = Color(colors.subdued),
        )
        Text(
            text = pluralStringResource(R.plurals.pdf_import_filter_hides_selection, count, count),
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            color = Color(colors.subdued),
            style = CaptionStyle,
        )
    }
}
