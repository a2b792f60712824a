/*
 * Defines the two reengagement action buttons as thin wrappers over ConceptsButton. Both fix a
 * 16sp font, small content padding and a minimum size of 84×44dp, and they differ only in colors
 * and in the flags they pass. A preview lays both out next to a CloseButton.
 */
package com.dalvavel.concepts.reengagement

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * The primary action uses the buy fill with white text. enabled is forwarded as isEnabled, and
 * showSpinner is not passed, so ConceptsButton's default applies.
 */
@Composable
internal fun SubmitButton(
    colors: AppColors,
    @StringRes stringId: Int,
    enabled: Boolean,
    function: () -> Unit
) {
    // wrapContentWidth and wrapContentHeight size the button to its label, then defaultMinSize
    // raises it to at least 84×44dp. A short label such as OK still gives an 84dp-wide button.
    ConceptsButton(
        onClick = function,
        text = stringId,
        backgroundColor = colors.buy,
        textColor = colors.white,
        isEnabled = enabled,
        fontSize = 16.sp,
        contentPadding = PaddingValues(vertical = Sizes.contentPaddingSmall, horizontal = Sizes.contentPaddingSmall),
        modifier = Modifier.padding(0.dp).wrapContentWidth().wrapContentHeight().defaultMinSize(minWidth = 84.dp, minHeight = 44.dp),
    )
}

/**
 * This is the secondary counterpart of SubmitButton, with the same size and padding. It takes no
 * enabled flag, and it passes showSpinner = false, so it is never shown loading.
 */
@Composable
internal fun DismissButton(
    colors: AppColors,
    @StringRes stringId: Int,
    function: () -> Unit
) {
    // It uses the secondary fill and foreground text instead of buy and white. Because no
    // isEnabled is passed, ConceptsButton's default applies.
    ConceptsButton(
        onClick = function,
        text = stringId,
        backgroundColor = colors.secondary,
        textColor = colors.foreground,
        showSpinner = false,
        fontSize = 16.sp,
        contentPadding = PaddingValues(vertical = Sizes.contentPaddingSmall, horizontal = Sizes.contentPaddingSmall),
        modifier = Modifier.padding(0.dp).wrapContentWidth().wrapContentHeight().defaultMinSize(minWidth = 84.dp, minHeight = 44.dp),
    )
}

@Preview
@Composable
fun ReengagementComposablesPreview() {
    val colors = appColorsDark()

    // spacedBy(16.dp) leaves 16dp between each of the four buttons.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CloseButton(color = colors.foreground, onClick = {})
        SubmitButton(colors, android.R.string.ok, enabled = true) {}
        SubmitButton(colors, android.R.string.ok, enabled = false) {}
        DismissButton(colors, android.R.string.cancel) {}
    }
}
