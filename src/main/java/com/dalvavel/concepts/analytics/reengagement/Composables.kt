/*
 * Compose buttons for the reengagement screen, colored from a StoreColors palette. CloseButton
 * sends UIEvent.Close through the uiEvents callback it is given. SubmitButton and DismissButton
 * both hand off to the private ConceptsButton and differ only in their background and text colors.
 * ConceptsButton sizes itself to its label, with a 34dp minimum in each direction, and shows the
 * string resource as bold, centered 14sp text.
 */
package com.dalvavel.concepts.analytics.reengagement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.view.extensions.StoreColors

/**
 * The 16dp icon sits inside 12dp of padding, which enlarges the tap area, and it has no content
 * description.
 */
@Composable
internal fun CloseButton(uiEvents: (ReengagementViewModel.UIEvent) -> Unit, colors: StoreColors) {
    IconButton(
        modifier = Modifier.padding(12.dp).wrapContentHeight(),
        onClick = { uiEvents(ReengagementViewModel.UIEvent.Close) },
    ) {
        Icon(
            modifier = Modifier.width(16.dp).height(16.dp),
            tint = Color(colors.foreground),
            imageVector = Icons.Default.Close,
            contentDescription = null
        )
    }
}

/**
 * This is the only button that can be disabled. When disabled, ConceptsButton draws the buy color
 * through alpha(127) as its background.
 */
@Composable
internal fun SubmitButton(colors: StoreColors, labelResId: Int, enabled: Boolean, onClick: () -> Unit) {
    ConceptsButton(
        onClick = onClick,
        labelResId = labelResId,
        backgroundColor = colors.buy,
        textColor = colors.white,
        enabled = enabled
    )
}

/**
 * This relies on enabled defaulting to true, so this button is always clickable.
 */
@Composable
internal fun DismissButton(colors: StoreColors, labelResId: Int, onClick: () -> Unit) {
    ConceptsButton(
        onClick = onClick,
        labelResId = labelResId,
        backgroundColor = colors.secondary,
        textColor = colors.foreground
    )
}

@Composable
private fun ConceptsButton(
    onClick: () -> Unit,
    labelResId: Int,
    backgroundColor: Int,
    textColor: Int,
    enabled: Boolean = true
) {
    // Only background colors go to buttonColors. The label color comes from the Text style below,
    // so it stays the same when the button is disabled.
    Button(
        modifier = Modifier.padding(0.dp).wrapContentWidth().wrapContentHeight().defaultMinSize(minWidth = 34.dp, minHeight = 34.dp),
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(backgroundColor),
            disabledBackgroundColor = Color(backgroundColor.alpha(127))
        ),
        contentPadding = PaddingValues(
            horizontal = 10.dp,
            vertical = 8.dp
        )
    ) {
        // The label is aligned to the top of the button's content row instead of being centered
        // vertically.
        Text(
            modifier = Modifier.wrapContentHeight().align(Alignment.Top),
            text = stringResource(id = labelResId),
            style = TextStyle(
                color = Color(textColor),
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center
            )
        )
    }
}
