/*
 * A preview-only catalog that stacks the reengagement buttons and the shared text field in one
 * Column under gray section headers, all using the dark app palette. Every callback is an empty
 * lambda, so the components can be inspected but tapping or typing changes nothing.
 */
package com.dalvavel.concepts.reengagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.ConceptsTextField

/**
 * An aggregation of the Compose-based components
 * to review them all at once.
 */
@Preview
@Composable
private fun InterstitialComponentCatalog() {
    // Read once and handed to every component below, so they all share one palette.
    val colors = appColorsDark()

    // spacedBy(8.dp) puts 8dp between every direct child, including each Spacer, Text and Divider
    // that CatalogSectionHeader emits into this Column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CatalogSectionHeader("Action Buttons")
        CloseButton(color = colors.foreground, onClick = {})
        // The two SubmitButtons differ only in enabled, so the active and disabled states appear
        // next to each other.
        SubmitButton(colors, android.R.string.ok, enabled = true) {}
        SubmitButton(colors, android.R.string.ok, enabled = false) {}
        DismissButton(colors, android.R.string.cancel) {}

        CatalogSectionHeader("Input")
        // Empty text with a null placeholder shows the blank field, and the second field shows it
        // filled. The palette's buy and background values are wrapped in Color(...) where the
        // field takes a Compose Color, while textColor takes colors.foreground directly. Each
        // field remembers its own FocusRequester across recompositions.
        ConceptsTextField(
            text = "",
            placeholder = null,
            imeAction = ImeAction.Done,
            onValueChange = {},
            appColors = colors,
            enabled = true,
            focusRequester = remember { FocusRequester() },
            focusManager = LocalFocusManager.current,
            textColor = colors.foreground,
            cursorColor = Color(colors.buy),
            backgroundColor = Color(colors.background),
            borderColor = Color(colors.buy),
        )
        // The Column spacing still applies on both sides of this Spacer, so the two fields end up
        // 8 + 4 + 8 = 20dp apart.
        Spacer(modifier = Modifier.height(4.dp))
        ConceptsTextField(
            text = "user@example.com",
            placeholder = null,
            imeAction = ImeAction.Done,
            onValueChange = {},
            appColors = colors,
            enabled = true,
            focusRequester = remember { FocusRequester() },
            focusManager = LocalFocusManager.current,
            textColor = colors.foreground,
            cursorColor = Color(colors.buy),
            backgroundColor = Color(colors.background),
            borderColor = Color(colors.buy),
        )
    }
}

/**
 * Section title followed by a thin divider.
 */
@Composable
private fun CatalogSectionHeader(title: String) {
    // This header has no container of its own, so the caller's spacing also goes around each of
    // its three children. Inside the catalog that puts 8 + 4 + 8 = 20dp above the title.
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = title,
        color = Color.Gray,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // At 0.5dp thick and 20% alpha, the rule is fainter than the gray title above it.
    Divider(color = Color.Gray.copy(alpha = 0.2f), thickness = 0.5.dp)
}
